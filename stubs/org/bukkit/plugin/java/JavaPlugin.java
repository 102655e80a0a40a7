// Bukkit API stand-in: no registry here serves it.
package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
  private Server server;
  private File configFile;
  private FileConfiguration config;

  public void init(Server server, File dataFolder) {
    this.server = server;
    dataFolder.mkdirs();
    configFile = new File(dataFolder, "config.yml");
  }

  public Logger getLogger() {
    return Logger.getLogger(getClass().getName());
  }

  public Server getServer() {
    return server;
  }

  public FileConfiguration getConfig() {
    if (config == null) {
      reloadConfig();
    }
    return config;
  }

  public void saveDefaultConfig() {
    try {
      if (!configFile.exists()) {
        Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
      }
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  public void reloadConfig() {
    try {
      // A missing file throws here, whereas Bukkit logs and loads an empty config with the jar's
      // config.yml as defaults.
      config = new FileConfiguration(new Yaml().load(new String(Files.readAllBytes(configFile.toPath()), "UTF-8")));
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  public abstract void onEnable();

  public abstract void onDisable();

  public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
