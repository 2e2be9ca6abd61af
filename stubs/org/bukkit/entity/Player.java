// Stand-in for the server's Bukkit API.
package org.bukkit.entity;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends CommandSender {
	private final String name;
	/**
	 * Null until set, unlike Bukkit's main board.
	 */
	private Scoreboard scoreboard;
	
	public Player(Server server, String name) { super(server); this.name = name; }
	
	public String getName() { return name; }
	
	/** The board this player views. */
	public Scoreboard getScoreboard() { return scoreboard; }
	
	public void setScoreboard(Scoreboard scoreboard) { this.scoreboard = scoreboard; }
}
