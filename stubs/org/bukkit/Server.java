// Bukkit server and API stand-in: no registry here serves them.
package org.bukkit;

import java.io.File;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;
import org.yaml.snakeyaml.Yaml;

public class Server {
  private final Messenger messenger = new Messenger();
  private final Map<String, Object> description;
  public final JavaPlugin plugin;

  public Server() throws Exception {
    description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
    plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
    plugin.init(this, new File("plugins", (String) description.get("name")));
    plugin.onEnable();
  }

  public Messenger getMessenger() {
    return messenger;
  }

  public boolean dispatch(CommandSender sender, String line) {
    String label = line.replaceFirst("^/", "").split(" ")[0];
    for (String name : ((Map<String, ?>) description.get("commands")).keySet()) {
      if (name.equalsIgnoreCase(label)) {
        // Words after the label are dropped and no plugin.yml permission is checked, whereas
        // Bukkit passes them as args and checks it.
        return plugin.onCommand(sender, new Command(name), label, new String[0]);
      }
    }
    sender.sendMessage("Unknown command: " + label);
    return false;
  }

  public static void main(String[] args) throws Exception {
    Server server = new Server();
    Player player = new Player(args);
    for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
      server.dispatch(player, in.nextLine());
    }
    server.plugin.onDisable();
  }
}
