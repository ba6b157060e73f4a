package me.resources.skyreclaim;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;

/** Finds the Permission service that Vault registers. */
public class VaultChecker{

	public static Permission getVaultPermission(){
		return Bukkit.getServicesManager().load(Permission.class);
	}
}
