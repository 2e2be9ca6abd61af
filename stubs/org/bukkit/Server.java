// Stand-in for the server's Bukkit API.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.ScoreboardManager;

public class Server {
	private final PluginManager pluginManager = new PluginManager(this);
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final List<Player> onlinePlayers = new ArrayList<>();
	
	public PluginManager getPluginManager() { return pluginManager; }
	
	public ScoreboardManager getScoreboardManager() { return scoreboardManager; }
	
	/**
	 * Returns the live, mutable list that the host adds joining players to and removes leaving
	 * ones from; Bukkit instead returns a read-only view of the online players.
	 */
	public List<Player> getOnlinePlayers() { return onlinePlayers; }
}
