// Bukkit API stand-in, as the console: no registry here serves it.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender {
  public final List<String> received = new ArrayList<>();

  public void sendMessage(String message) {
    System.out.println(message);
    received.add(message);
  }

  public boolean hasPermission(String permission) {
    return true;
  }
}
