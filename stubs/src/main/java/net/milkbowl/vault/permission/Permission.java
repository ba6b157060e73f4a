package net.milkbowl.vault.permission;

import org.bukkit.entity.Player;

/** Stand-in for Vault's Permission service. */
public class Permission{

	public String[] getPlayerGroups(Player player){
		return getPlayerGroups(null, player);
	}

	public String[] getPlayerGroups(String world, Player player){
		// Gives the typed group instead of asking a permission plugin.
		return new String[]{player.group};
	}
}
