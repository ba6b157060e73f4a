package org.bukkit.command;

import net.md_5.bungee.api.ChatColor;

/** Stand-in for Bukkit's CommandSender: prints what it is sent. */
public class CommandSender{

	private final String name;
	private final boolean op;

	public CommandSender(String name, boolean op){
		this.name = name;
		this.op = op;
	}

	public String getName(){
		return name;
	}

	public void sendMessage(String message){
		System.out.println(name + ": " + ChatColor.stripColor(message));
	}

	public boolean hasPermission(String permission){
		// Only op counts; the permission name is ignored.
		return op;
	}
}
