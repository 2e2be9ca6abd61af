// Stand-in for the server's Bukkit API.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.Command;

public abstract class JavaPlugin {
	private final Map<String, Command> commands = new HashMap<>();
	private Server server;
	private Logger logger;
	
	/** Called by the plug-in manager after construction, with the plug-in's plugin.yml. */
	@SuppressWarnings("unchecked")
	public final void init(Server server, Map<String, Object> description) {
		this.server = server;
		// Found by this name, unlike Bukkit's PluginLogger.
		logger = Logger.getLogger((String) description.get("name"));
		((Map<String, Map<String, String>>) description.getOrDefault("commands", Map.of()))
			.forEach((name, fields) -> commands.put(name, new Command(name, fields.get("usage"))));
	}
	
	public Server getServer() { return server; }
	
	/** The command that plugin.yml declares, or null. */
	public Command getCommand(String name) { return commands.get(name); }
	
	public Logger getLogger() { return logger; }
	
	public void onEnable() {}
	
	public void onDisable() {}
}
