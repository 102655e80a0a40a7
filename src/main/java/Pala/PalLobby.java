/*
 * Moves players to a lobby server through the BungeeCord plugin messaging channel and reloads its
 * settings on request. The commands lobby, hub, leave and exit each send a configured message and
 * then a "Connect" request naming the server under the LobbyServer key. Paload reloads the config
 * for senders holding pal.reload. onEnable must run first, because it registers the outgoing
 * channel that every send uses.
 */
package Pala;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.logging.Level;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class PalLobby extends JavaPlugin {
  public void onEnable() {
    getLogger().log(Level.INFO, "El plugin P" + "al" + "L" + "o" + "bby" + " se activo correctamente.");
    // Bukkit only accepts sendPluginMessage on a channel that is registered for outgoing use, so
    // the connect requests below rely on this line.
    getServer().getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
    // Copies the bundled config.yml to disk only if none exists yet, so the Message, LobbyServer,
    // ErrorMessage and ReloadPlugin keys can be read.
    saveDefaultConfig();
  }
  
  public void onDisable() {
    getLogger().log(Level.INFO, "El plugin P" + "al" + "L" + "o" + "bby" + " se desactivo.");
  }
  
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    if (sender instanceof Player) {
      Player p = (Player)sender;
      if (cmd.getName().equalsIgnoreCase("lobby")) {
        // Turns '&' into the section-sign colour prefix, so "&aHi" becomes "§aHi".
        sender.sendMessage(getConfig().getString("Message").replaceAll("&", "\u00a7"));
        // BungeeCord "Connect" request moving the player to the lobby server
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(b);
        try {
          // The payload is two length-prefixed UTF strings: the subchannel "Connect", then the
          // target server name.
          out.writeUTF("Connect");
          out.writeUTF(getConfig().getString("LobbyServer"));
        } catch (IOException e) {
          // Puts the configured server name in place of %server%. The plugin message below is
          // still sent with whatever bytes were written.
          sender.sendMessage(getConfig().getString("ErrorMessage").replaceAll("&", "\u00a7").replaceAll("%server%", getConfig().getString("LobbyServer")));
        }
        p.sendPluginMessage(this, "BungeeCord", b.toByteArray());
        return true;
      }
    }
    // p is null for console senders, so the following branches act only for players.
    Player p = sender instanceof Player ? (Player)sender : null;
    if (p != null && cmd.getName().equalsIgnoreCase("hub")) {
      sender.sendMessage(getConfig().getString("Message").replaceAll("&", "\u00a7"));
      ByteArrayOutputStream b = new ByteArrayOutputStream();
      DataOutputStream out = new DataOutputStream(b);
      try {
        out.writeUTF("Connect");
        out.writeUTF(getConfig().getString("LobbyServer"));
      } catch (IOException e) {
        sender.sendMessage(getConfig().getString("ErrorMessage").replaceAll("&", "\u00a7").replaceAll("%server%", getConfig().getString("LobbyServer")));
      } 
      p.sendPluginMessage(this, "BungeeCord", b.toByteArray());
      return true;
    } 
    if (p != null && cmd.getName().equalsIgnoreCase("leave")) {
      sender.sendMessage(getConfig().getString("Message").replaceAll("&", "\u00a7"));
      ByteArrayOutputStream b = new ByteArrayOutputStream();
      DataOutputStream out = new DataOutputStream(b);
      try {
        out.writeUTF("Connect");
        out.writeUTF(getConfig().getString("LobbyServer"));
      } catch (IOException e) {
        sender.sendMessage(getConfig().getString("ErrorMessage").replaceAll("&", "\u00a7").replaceAll("%server%", getConfig().getString("LobbyServer")));
      } 
      p.sendPluginMessage(this, "BungeeCord", b.toByteArray());
      return true;
    } 
    if (p != null && cmd.getName().equalsIgnoreCase("exit")) {
      sender.sendMessage(getConfig().getString("Message").replaceAll("&", "\u00a7"));
      ByteArrayOutputStream b = new ByteArrayOutputStream();
      DataOutputStream out = new DataOutputStream(b);
      try {
        out.writeUTF("Connect");
        out.writeUTF(getConfig().getString("LobbyServer"));
      } catch (IOException e) {
        sender.sendMessage(getConfig().getString("ErrorMessage").replaceAll("&", "\u00a7").replaceAll("%server%", getConfig().getString("LobbyServer")));
      } 
      p.sendPluginMessage(this, "BungeeCord", b.toByteArray());
      return true;
    } 
    // Works for any sender, including the console, but needs the pal.reload permission. Without
    // it, control falls through to the final return.
    if (cmd.getName().equalsIgnoreCase("Paload") && 
      sender.hasPermission("pal.reload")) {
      reloadConfig();
      sender.sendMessage(getConfig().getString("ReloadPlugin").replaceAll("&", "\u00a7"));
      return true;
    }
    // Returning false makes Bukkit show the command's usage text.
    return false;
  }
}
