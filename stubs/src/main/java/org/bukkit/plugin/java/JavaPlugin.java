package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's JavaPlugin, keeping config.yml in plugins/NAME/. */
public class JavaPlugin{

	public static String name;
	private final File file = new File("plugins/" + name, "config.yml");
	private FileConfiguration config;

	private static <T> T io(Callable<T> job){
		try{
			return job.call();
		} catch(Exception e){
			throw new RuntimeException(e);
		}
	}

	public void onEnable(){
	}

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
		return false;
	}

	public void saveDefaultConfig(){
		if(!file.exists()){
			file.getParentFile().mkdirs();
			io(() -> Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath()));
		}
	}

	public FileConfiguration getConfig(){
		if(config == null){
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig(){
		config = new FileConfiguration();
		// Unlike Bukkit, no defaults from the jar's config.yml are attached, so a missing key
		// stays missing.
		config.putAll(new Yaml().load(io(() -> Files.readString(file.toPath()))));
	}

	public void saveConfig(){
		io(() -> Files.writeString(file.toPath(), new Yaml().dump(config)));
	}
}
