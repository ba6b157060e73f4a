/*
 * Bukkit plugin that lets each player claim a set of rewards once per permission group. The
 * rewards come from config.yml, and the names that have already claimed are stored there too.
 * "reclaim" looks up the player's group, records the name under that group, saves the file, then
 * runs the group's configured commands from the console. "resetclaim" removes a name from its
 * group's list, and "claim" shows plugin info or reloads the config.
 */
package me.resources.skyreclaim;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{

	/**
	 * Set in onEnable so getPlugin() can hand other code the running instance; it is null before
	 * the plugin is enabled.
	 */
	private static Main plugin;
	
	public static Main getPlugin(){
		return plugin;
	}
	@Override
	public void onEnable(){
		plugin = this;
		// Writes the bundled config.yml only when none exists, so the message keys read below are
		// present.
		saveDefaultConfig();
	}
	
	/**
	 * The names stored under the group at hand, read from config.yml before each check.
	 */
	List<String> used = new ArrayList<String>();
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
		if(sender instanceof Player){
			Player p = (Player)sender;
			FileConfiguration config = this.getConfig();
			// The first group the permission provider lists for the player keys both the reward
			// commands and the claimed-names list.
			String groupName = VaultChecker.getVaultPermission().getPlayerGroups(p)[0];
			String redeemedPlayers = "Reclaim.redeemedPlayers.";
			String groups = "Reclaim.groups.";
			
		    if(commandLabel.equalsIgnoreCase("reclaim")){
		    	if(config.getString(groups + groupName) == null){
		    		p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("NothingToReclaim")));
		    	} else {
		    	if(config.getStringList(redeemedPlayers + groupName) != null){
		    		used = config.getStringList(redeemedPlayers + groupName);
		        }
		    	
		        // Names are stored lowercased, so "Steve" and "steve" match the same entry.
		        if(!used.contains(p.getName().toLowerCase())){
		            used.add(p.getName().toLowerCase());
		            // The name is recorded and saved before any reward runs.
		            config.set(redeemedPlayers + groupName, used);
		            saveConfig();
		            
		            for(String reclaimCommand : config.getStringList(groups + groupName)){
		                // Each command runs as the console with %player% in its original case,
		                // e.g. "give %player% diamond 1" becomes "give Steve diamond 1".
		                Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), reclaimCommand.replace("%player%", p.getName()));
		            }
		 
		            if(config.getBoolean("Broadcast")){
		                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', config.getString("Message").replace("%player%", p.getName()).replace("%group%", groupName)));
		            }
		        }
		        else{
		        	 p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("AlreadyReclaimed")));
		        }
		    	}
		    }
		    if(commandLabel.equalsIgnoreCase("resetclaim")){
		    	if(args.length == 0){
		    		sender.sendMessage(ChatColor.translateAlternateColorCodes('&',config.getString("CommandUsage")));
		    	}
		    	else if(args.length >= 1){
		    		if(sender.hasPermission(config.getString("resetPermission"))){
		    			// The target is resolved as an offline player, so they need not be online;
		    			// their first group selects which list is edited.
		    			groupName = VaultChecker.getVaultPermission().getPlayerGroups(null, Bukkit.getOfflinePlayer(args[0]))[0];
		    			used = config.getStringList(redeemedPlayers + groupName);
		    			// A name that is not listed changes nothing and sends no reply.
		    			if(used.contains(args[0].toLowerCase())){
			    			used.remove(args[0].toLowerCase());
			    			used.remove(args[0].toLowerCase());
			                config.set(redeemedPlayers + groupName, used);
			                saveConfig();
			                sender.sendMessage(ChatColor.GREEN + "You have reset "+ChatColor.YELLOW+args[0]+ChatColor.GREEN+" reclaims.");
			            }
		    		}
		    		else{
		    			sender.sendMessage(ChatColor.translateAlternateColorCodes('&',config.getString("NoPermission")));
		    		}
		    	}
		    }
			    // This matches on the registered command name rather than the typed label, so
			    // aliases of claim reach it too.
			    if(cmd.getName().equalsIgnoreCase("claim")){
		            if(args.length < 1){
				        	p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8&m---------------&r &b&lSKYRECLAIM &8&m---------------&r"));
				        	p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7Author: &bExampleDev"));
				        	p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7Version: &b1.0"));
				        }
			            else if(args.length >= 1){
				            if(args[0].equalsIgnoreCase("reload")){
				                this.reloadConfig();
				                sender.sendMessage(ChatColor.translateAlternateColorCodes('&',config.getString("ReloadMessage")));
				            }
				        }
				        else {
				        	sender.sendMessage(ChatColor.translateAlternateColorCodes('&',config.getString("NoPermissionReload")));
					    }
				    }
		    }
		// Returning true for every input stops Bukkit from printing its usage text.
		return true;
	    }
}
