/*
 * Drives the lobby plugin through the stub Server, which loads plugin.yml, enables the plugin and
 * hands matching slash commands to it. Each test first deletes the config file, then checks the
 * messages a sender collected, where chat lines and BungeeCord plugin messages share one list.
 */
package Pala;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

public class PalLobbyTest {
  private final Path config = Paths.get("plugins/PalLobby/config.yml");
  private Server server;

  @Before
  public void start() throws Exception {
    Files.deleteIfExists(config);
    server = new Server();
  }

  @Test
  public void lobbyCommandsMovePlayersOnly() {
    for (String command : asList("/lobby", "/HUB", "/leave", "/exit")) {
      Player player = new Player();
      assertTrue(server.dispatch(player, command));
      assertFalse(server.dispatch(new CommandSender(), command));
      // A player gets the coloured line, then a Connect to the lobby server on the BungeeCord
      // channel.
      assertEquals(asList("\u00a7aTo the lobby", "BungeeCord Connect lobby"), player.received);
    }
  }

  @Test
  public void paloadRereadsConfigWithPermissionOnly() throws Exception {
    Player player = new Player("pal.reload");
    Player other = new Player();
    server.dispatch(player, "/lobby");
    Files.write(config, "LobbyServer: a\nMessage: b\nReloadPlugin: '&c'".getBytes());
    assertFalse(server.dispatch(other, "/paload"));
    assertTrue(server.dispatch(player, "/paload"));
    server.dispatch(player, "/lobby");
    // A second Server enables the plugin again, and the edited file must survive that.
    new Server();
    assertEquals(asList(), other.received);
    // Indices 0 and 1 come from the first /lobby with the old values, so the reload notice and the
    // new values start at index 2.
    assertEquals(asList("\u00a7c", "b", "BungeeCord Connect a"), player.received.subList(2, 5));
    assertEquals("LobbyServer: a", Files.readAllLines(config).get(0));
  }

  @Test
  public void errorMessageNamesTheServer() throws Exception {
    // 70000 characters exceed the 65535-byte limit of the UTF strings the stub Player reads, so
    // connecting fails and the error text with %server% filled in is expected.
    String name = new String(new char[70000]).replace('\0', 'a');
    Files.write(config, ("LobbyServer: " + name + "\nMessage: b\nErrorMessage: c %server%").getBytes());
    Player player = new Player();
    server.dispatch(player, "/lobby");
    assertEquals(asList("b", "c " + name), player.received.subList(0, 2));
  }
}
