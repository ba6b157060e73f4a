package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for a Bukkit server and its ServicesManager: runs typed lines as players. */
public class Bukkit{

	static Map<String, Player> players = new HashMap<>();

	public static void main(String[] ops) throws Exception{
		Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin.name = (String)yml.get("name");
		JavaPlugin plugin = (JavaPlugin)Class.forName((String)yml.get("main")).getConstructor().newInstance();
		plugin.onEnable();
		for(Scanner in = new Scanner(System.in); in.hasNextLine();){
			String[] t = in.nextLine().split(" +");
			if(t.length < 3 || !((Map<?, ?>)yml.get("commands")).containsKey(t[2])){
				System.out.println("Unknown command");
			} else{
				Player player = new Player(t[0], t[1], Arrays.asList(ops).contains(t[0]));
				players.put(t[0], player);
				plugin.onCommand(player, new Command(t[2]), t[2], Arrays.copyOfRange(t, 3, t.length));
			}
		}
	}

	public static Bukkit getServer(){
		return new Bukkit();
	}

	public void dispatchCommand(CommandSender sender, String commandLine){
		// Prints the command line instead of running it as Bukkit does.
		System.out.println("dispatch: " + commandLine);
	}

	public static CommandSender getConsoleSender(){
		return new CommandSender("console", true);
	}

	public static void broadcastMessage(String message){
		// Prints once, not to every online player.
		new CommandSender("broadcast", false).sendMessage(message);
	}

	public static Player getOfflinePlayer(String name){
		return players.getOrDefault(name, new Player(name, null, false));
	}

	public static Bukkit getServicesManager(){
		return new Bukkit();
	}

	public <T> T load(Class<T> service){
		// Always gives a new Permission, where Bukkit gives null when none is registered.
		return service.cast(new Permission());
	}
}
