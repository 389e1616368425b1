package org.bukkit.plugin;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;

/** Stand-in for Bukkit's Plugin: a loaded plug-in with its name, data folder and config.yml. */
public interface Plugin {

	String getName();

	File getDataFolder();

	FileConfiguration getConfig();

	boolean isEnabled();
}
