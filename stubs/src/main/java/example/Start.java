/*
 * Loads the plugin, then lets one player join, jump and sneak, and prints the height after each
 * event, then the messages.
 */
package example;

import java.io.File;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;

/** The start, the server's part alone: a player joins, jumps and sneaks. */
public class Start {
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		server.loadPlugin();
		World world = new World("world");
		new Block(world, 0, 64, 0).setType(Material.IRON_BLOCK);
		new Block(world, 0, 70, 0).setType(Material.IRON_BLOCK);
		Player player = new Player(new Location(world, 0.5, 65, 0.5), "ironelevators.use", "ironelevators.notify");
		Location to = player.getLocation();
		to.setY(65.4);
		for (Object event : new Object[] { new PlayerJoinEvent(player), new PlayerMoveEvent(player, player.getLocation(), to), new PlayerToggleSneakEvent(player) }) {
			server.getPluginManager().callEvent(event);
			System.out.println("After " + event.getClass().getSimpleName() + ": y " + player.getLocation().getY());
		}
		System.out.println("Messages: " + player.messages);
	}
}
