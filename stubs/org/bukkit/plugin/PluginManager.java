// Stand-in for the server's Bukkit API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.bukkit.Server;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {
	private final Server server;
	private final List<Listener> listeners = new ArrayList<>();
	
	public PluginManager(Server server) { this.server = server; }
	
	/** Reads plugin.yml from the class path and constructs the class its main: names, as a server does. */
	public JavaPlugin loadPlugin() throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.init(server, description);
		return plugin;
	}
	
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
	
	/** Calls every registered @EventHandler method whose parameter takes the event. */
	public void callEvent(Object event) throws ReflectiveOperationException {
		// Public handlers only, priority ignored; Bukkit also calls private ones.
		for(Listener listener : listeners)
			for(Method method : listener.getClass().getMethods())
				if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
					method.invoke(listener, event);
	}
}
