package org.bukkit.entity;

import org.bukkit.command.CommandSender;

/** Stand-in for Bukkit's Player, in the group of their latest line. */
public class Player extends CommandSender{

	public final String group;

	public Player(String name, String group, boolean op){
		super(name, op);
		this.group = group;
	}
}
