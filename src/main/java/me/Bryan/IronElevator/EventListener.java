/*
 * Turns blocks of configured materials into elevators: starting to sneak on one searches downward,
 * and jumping on one searches upward, for another block of the same material with two transparent
 * blocks above it, then teleports the player onto it. Both handlers read the materials, distances,
 * sounds, worlds and cooldown that IronElevators loads from the config, and they share one
 * per-player cooldown map through coolDown. Players with the notify permission also get the update
 * notice when they join.
 */
package me.Bryan.IronElevator;

import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class EventListener implements Listener {
	IronElevators inst;

	public EventListener(IronElevators pl) {
		inst = pl;
	}
	
	//handles sneaking and going down
	
	@EventHandler
	  public void downElevator(PlayerToggleSneakEvent e) {
		
		Player p = e.getPlayer();
		// Spectators are ignored only when the Spectator Disable option has set spec to true.
		if(p.getGameMode().equals(GameMode.SPECTATOR) && IronElevators.spec == true) return;
		
		// world check
		List<String> worlds = inst.worlds;
		// An empty worlds list allows every world.
		if (!worlds.isEmpty() && !worlds.contains(p.getWorld().getName())) return;
		Block b = p.getLocation().getBlock().getRelative(BlockFace.DOWN);
		//check material
		if (!inst.materialList.contains(b.getType())) return;
		
       
		Material m = b.getType();
		// getConfigValues fills all four maps for each material it adds to materialList, so these
		// lookups find a value.
		int max = inst.maxElevation.get(b.getType());
		int min = inst.minElevation.get(b.getType());
		Sound son = inst.elevatorWhooshDOWN.get(b.getType());
		
		// The player's sneak state here is still the one before the toggle, so this matches
		// starting to sneak.
		if(p.hasPermission("ironelevators.use") && !p.isSneaking())
		{

		// Skips min blocks, then checks at most max positions one block apart; with min 3 and max
		// 14, blocks 3 to 16 below the floor block are tried.
		b = b.getRelative(BlockFace.DOWN, min);
		int init_max  = max;
		//raycast
		while (max > 0) {
			if (b.getType() == m && b.getRelative(BlockFace.UP).getType().isTransparent() && b.getRelative(BlockFace.UP,2).getType().isTransparent()) {
				break;
			} else {
				max--;
				b = b.getRelative(BlockFace.DOWN);
			}

		}

		

		if (max > 0) {
			
			//cooldown part
			if(inst.seconds != 0) {
			if (!coolDown(p)) return;
			}
			Location l = p.getLocation();

			// Each failed check lowered max by one, so init_max - max is the steps taken; with
			// feet at y 65, min 3 and a hit after 2 steps, 65 - 14 - 3 + 12 = 60, one block above
			// the found block at 59.
			l.setY(l.getY() - init_max - min + max);
			// Centres the player on the block column.
			l.setX(l.getBlockX() + 0.5);
			l.setZ(l.getBlockZ() + 0.5);
				p.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 1, 10));

			p.teleport(l);
			p.playSound(p.getLocation(), son, 1, 0);
		}
		}
		}
	
	
	//handles jumping and going up
	@EventHandler
	  public void upElevator(PlayerMoveEvent e) {
		


		Player p = e.getPlayer();
		if(p.getGameMode().equals(GameMode.SPECTATOR) && IronElevators.spec == true) return;
		
		// world check
		List<String> worlds = inst.worlds;
		if (!worlds.isEmpty() && !worlds.contains(p.getWorld().getName())) return;
		Block b = e.getTo().getBlock().getRelative(BlockFace.DOWN);

		//check material
		if (!inst.materialList.contains(b.getType())) return;
		

		
		
		Material m = b.getType();
		int max = inst.maxElevation.get(b.getType());
		int min = inst.minElevation.get(b.getType());
		Sound son = inst.elevatorWhooshUP.get(b.getType());
		
		

		
		
		// Only moves that raise the player's Y, such as a jump, start the upward search.
		if(p.hasPermission("ironelevators.use") && e.getFrom().getY() < e.getTo().getY())
		{

		b = b.getRelative(BlockFace.UP, min);
		int init_max  = max;

		
		//raycast
		while (max > 0) {
			if (b.getType() == m && b.getRelative(BlockFace.UP).getType().isTransparent() && b.getRelative(BlockFace.UP,2).getType().isTransparent()) {
				break;
			} else {
				max--;
				b = b.getRelative(BlockFace.UP);
			}

		}

		
		
		
		
		if (max > 0) {
			
			//cooldown
			if(inst.seconds != 0) {
			if (!coolDown(p)) return;
			}
			Location l = p.getLocation();

				// Mirrors the downward formula: with feet at y 65, min 3 and a hit after 2 steps,
				// 65 + 14 + 3 - 12 = 70, one block above the found block at 69.
				l.setY(l.getY() + init_max + min - max);
				l.setX(l.getBlockX() + 0.5);
				l.setZ(l.getBlockZ() + 0.5);

			p.teleport(l);
			p.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 1, 10));
			p.playSound(p.getLocation(), son, 1, 0);
		}
	
	}
		}
	
	
	public boolean coolDown(Player p) {
        // Expiry time for a new cooldown; 5 seconds gives now plus 5000 ms.
        long Mili = System.currentTimeMillis() + inst.seconds * 1000;
        // A player's first use records the expiry and falls through to return true.
        if (!inst.coolDown.containsKey(p.getUniqueId())) {
            inst.coolDown.put(p.getUniqueId(), Mili);
        } else {
            if (System.currentTimeMillis()  >= inst.coolDown.get(p.getUniqueId() )) {
                inst.coolDown.put(p.getUniqueId(), Mili);
               return true;
            }else {
           	 
        	 // Integer division truncates, so 3200 ms left is shown as 3.
        	 long Seconds = (inst.coolDown.get(p.getUniqueId()) - System.currentTimeMillis()) / 1000;
        	 
             String timeleft = IronElevators.timeleftmessage.replace("%s", "" + Seconds);
        p.sendMessage(timeleft);
        return false;
            }
        }
		return true;
	}
	
	@EventHandler
	public void onPlayerJoin(final PlayerJoinEvent event) {
		
		if (!event.getPlayer().hasPermission("ironelevators.notify")) 
			return;

		// update and updateMessage are set by the update check in IronElevators.task.
		if (IronElevators.update)
			event.getPlayer().sendMessage(IronElevators.updateMessage);
	}
	
	
	
	
}
