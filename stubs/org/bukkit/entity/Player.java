// Bukkit API stand-in: no registry here serves it.
package org.bukkit.entity;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Arrays;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class Player extends CommandSender {
  private final String[] permissions;

  public Player(String... permissions) {
    this.permissions = permissions;
  }

  public boolean hasPermission(String permission) {
    return Arrays.asList(permissions).contains(permission);
  }

  public void sendPluginMessage(JavaPlugin plugin, String channel, byte[] message) {
    if (!plugin.getServer().getMessenger().outgoing.contains(channel)) {
      throw new IllegalArgumentException(channel);
    }
    String line = channel;
    try {
      for (DataInputStream in = new DataInputStream(new ByteArrayInputStream(message)); in.available() > 0; ) {
        line += " " + in.readUTF();
      }
    } catch (Exception e) {
      throw new IllegalArgumentException(e);
    }
    // Bukkit sends these bytes over the connection; this stub decodes them as UTF strings and
    // records them as a chat message.
    sendMessage(line);
  }
}
