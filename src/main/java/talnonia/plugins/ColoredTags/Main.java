/*
 * Plugin entry point that creates the shared TagManager, then on enable wires the listeners and
 * the updatetags command and builds the team scoreboard.
 */
package talnonia.plugins.ColoredTags;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	public static Main instance;
	
	public Main() {
		instance = this;
		// Creating TagManager here sets TagManager.instance before onEnable runs.
		new TagManager();
	}
	
	@Override
	public void onEnable() {
		getServer().getPluginManager().registerEvents(new Listeners(), this);
		// updatetags must be declared in plugin.yml for getCommand to find it.
		getCommand("updatetags").setExecutor(new Commands());
		TagManager.instance.load(getServer());
		getLogger().info("ColoredTags has successfully loaded!");
	}
	
	@Override
	public void onDisable() {
		getLogger().info("ColoredTags has successfully unloaded!");
	}
}
