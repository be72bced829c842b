/*
 * Sets up the plugin: on enable it writes a default config.yml if none exists, reads every
 * configured elevator material into maps keyed by Material, registers the listener and the
 * irreload command, and checks for a newer release when enabled. The maps, the worlds list and the
 * cooldown length are public fields read directly by EventListener and refilled by Comm, which
 * calls loadConfig then getConfigValues in the same order as onEnable. Static fields hold the
 * spectator flag and the chat messages.
 */
package me.Bryan.IronElevator;

import com.cryptomorin.xseries.XMaterial;
import com.cryptomorin.xseries.XSound;

import java.awt.Color;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class IronElevators extends JavaPlugin implements Listener {
	
	EventListener listener;
	
	//lists/maps
	public List<Material> materialList = new ArrayList<Material>();
	
	/**
	 * Each material in materialList has one entry in each of these four maps, all filled together
	 * in getConfigValues.
	 */
	public HashMap<Material, Sound> elevatorWhooshUP= new HashMap<Material, Sound>();
	public HashMap<Material, Sound> elevatorWhooshDOWN= new HashMap<Material, Sound>();
	public HashMap<Material, Integer> maxElevation= new HashMap<Material, Integer>();
	public HashMap<Material, Integer> minElevation= new HashMap<Material, Integer>();
	/**
	 * Maps a player's UUID to the epoch millisecond when their cooldown ends;
	 * EventListener.coolDown writes it and a reload does not clear it.
	 */
	public HashMap<UUID , Long> coolDown = new HashMap<UUID, Long>();
	
	/**
	 * World names where elevators work; an empty list means all worlds.
	 */
	public List<String> worlds = new ArrayList<String>();



	/**
	 * Cooldown length in seconds; 0 turns off the cooldown check in EventListener.
	 */
	public int seconds = 0;


	public static boolean spec;


	/**
	 * %s is replaced with the whole seconds left by EventListener.coolDown.
	 */
	public static String timeleftmessage = ChatColor.AQUA + "You still have " + ChatColor.GREEN + "%s" + ChatColor.AQUA + " seconds left!";

	public static String updateMessage = "";

	public static boolean update = false;

	  @Override
	  public void onEnable() {
		  // Config
				loadConfig();
				// Must follow loadConfig so the file exists before it is parsed, and runs before
				// the listener is registered, so the maps are filled before any event reaches it.
				getConfigValues();
				
				listener = new EventListener(this);
				getServer().getPluginManager().registerEvents(listener,  this);
				Bukkit.getServer().getPluginManager().registerEvents(this, this);
				registerCommands();
				task();
	    }
	  
	  public void registerCommands()
	  {
	    // getCommand returns null unless irreload is declared in plugin.yml.
	    getCommand("irreload").setExecutor(new Comm(this));
	  }
	  
	  public void task()
	  {
	    File config = new File(getDataFolder(), "config.yml");
	    FileConfiguration configFile = YamlConfiguration.loadConfiguration(config);
	    // The check runs only when UpdateMessage is present and true; any exception from it is
	    // caught and ignored, leaving update false.
	    if (configFile.contains("UpdateMessage")) {
	      if (configFile.getBoolean("UpdateMessage")) {
	        SpigotUpdater updater = new SpigotUpdater(this, 19451);
	        try {
	          if (updater.checkForUpdates()) {
	            updateMessage = ChatColor.AQUA + "[IronElevators] " + ChatColor.DARK_AQUA + "An update was found! New version: " + updater.getLatestVersion() + " download: " + ChatColor.AQUA + updater.getResourceURL();
	            update = true;
	          }

	        }

	        catch (Exception eh) {}
	      }
	    }
	  }
	  
	  public String colorstring(String msg)
	  {
	    String coloredMsg = "";
	    // Swaps each & for the section sign used for Minecraft colour codes, so &aHi becomes §aHi;
	    // other characters are kept.
	    for (int i = 0; i < msg.length(); i++) {
	      if (msg.charAt(i) == '&') {
	        coloredMsg = coloredMsg + '\u00a7';
	      } else {
	        coloredMsg = coloredMsg + msg.charAt(i);
	      }
	    }
	    return coloredMsg;
	  }

	  public static boolean soundContains(String test)
	  {
	    // Exact, case-sensitive match against the Sound names of the running server.
	    for (Sound c : Sound.values()) {
	      if (c.name().equals(test)) {
	        return true;
	      }
	    }
	    return false;
	  }
	  void getConfigValues() {
		  
		  File config = new File(getDataFolder(), "config.yml");
		    FileConfiguration configFile = YamlConfiguration.loadConfiguration(config);
		    // Clears the maps first so a reload drops materials removed from the file; coolDown is
		    // not cleared.
		    materialList.clear();
			elevatorWhooshUP.clear();
			elevatorWhooshDOWN.clear();
			maxElevation.clear();
			minElevation.clear();
			spec = configFile.getBoolean("Spectator Disable");
			
	    // Expects an Elevators section whose keys are material names.
	    for (String s : configFile.getConfigurationSection("Elevators").getKeys(false))
	    {
	      // XMaterial matches the name across server versions; an unknown name leaves the Optional
	      // empty and get() throws.
	      Material m = XMaterial.matchXMaterial(s).get().parseMaterial();
	      Sound souUP;
	      // Names valid on this server are used directly; otherwise XSound translates names from
	      // other versions.
	      if (soundContains(configFile.getString("Elevators." + s + ".elevatorWhooshUP"))) {
	        souUP = Sound.valueOf(configFile.getString("Elevators." + s + ".elevatorWhooshUP"));
	      } else {
	        souUP = XSound.matchXSound(configFile.getString("Elevators." + s + ".elevatorWhooshUP")).get().parseSound();
	      }
	      
	      Sound souDOWN;
	      if (soundContains(configFile.getString("Elevators." + s + ".elevatorWhooshDOWN"))) {
	        souDOWN = Sound.valueOf(configFile.getString("Elevators." + s + ".elevatorWhooshDOWN"));
	      } else {
	        souDOWN = XSound.matchXSound(configFile.getString("Elevators." + s + ".elevatorWhooshDOWN")).get().parseSound();
	      }
	      
	      int max = configFile.getInt("Elevators." + s + ".maxElevation");
	      int min = configFile.getInt("Elevators." + s + ".minElevation");
	      this.elevatorWhooshUP.put(m, souUP);
	      this.elevatorWhooshDOWN.put(m, souDOWN);
	      this.maxElevation.put(m, max);
	      this.minElevation.put(m, min);
	      this.materialList.add(m);
	      
	      // Assigned inside the loop, so the list is only reread when Elevators has at least one
	      // key.
	      this.worlds = (ArrayList)configFile.getList("Worlds");
	    }
	    
	    // A missing key reads as 0, which turns the cooldown off.
	    this.seconds = configFile.getInt("CoolDownInSeconds");
	  }
	  
	  void loadConfig()
	  {
	    File config = new File(getDataFolder(), "config.yml");
	    FileConfiguration configFile = YamlConfiguration.loadConfiguration(config);
	    try
	    {
	      // Defaults are written only when the file is absent, so existing settings are left as
	      // they are.
	      if (!config.exists())
	      {
	        // These names also seed this.worlds, which getConfigValues then replaces with the
	        // saved list.
	        this.worlds.add("world");
	        this.worlds.add("world_nether");
	        this.worlds.add("world_the_end");
	        
	        configFile.set("UpdateMessage", true);
	        configFile.set("Spectator Disable", true);
	        configFile.set("UpdateMessage", true);
	        configFile.set("Worlds", this.worlds);
	        configFile.set("CoolDownInSeconds", 0);
	        configFile.set("Elevators.IRON_BLOCK", "");
	        configFile.set("Elevators.IRON_BLOCK.minElevation", 3);
	        configFile.set("Elevators.IRON_BLOCK.maxElevation", 14);
	        configFile.set("Elevators.IRON_BLOCK.elevatorWhooshUP", "ENTITY_IRON_GOLEM_ATTACK");
	        configFile.set("Elevators.IRON_BLOCK.elevatorWhooshDOWN", "ENTITY_IRON_GOLEM_ATTACK");
	        
	        
	        configFile.save(config);
	      }
	      // Loads the file into this local configuration only; getConfigValues parses the file
	      // again on its own.
	      configFile.load(config);
	    }
	    catch (Exception e)
	    {
	      // Failures are only logged, and the callers still run getConfigValues afterwards.
	      Bukkit.getLogger().warning(ChatColor.RED + "Exception " + Color.white + "when loading configuration file.\n" + e
	        .getMessage());
	    }
	    }
	  
	  
}
