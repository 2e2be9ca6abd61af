// Stand-in for the server's Bukkit API.
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.Set;
import org.bukkit.entity.Player;

public class Team {
	private final String name;
	private final Set<Player> players = new HashSet<>();
	private String prefix = "";
	private String suffix = "";
	
	Team(String name) { this.name = name; }
	
	public String getName() { return name; }
	
	public String getPrefix() { return prefix; }
	
	public void setPrefix(String prefix) { this.prefix = prefix; }
	
	public String getSuffix() { return suffix; }
	
	public void setSuffix(String suffix) { this.suffix = suffix; }
	
	/**
	 * Adding leaves the player on any other team of the board, unlike Bukkit, where joining a team
	 * takes an entry off its previous team on that scoreboard.
	 */
	public void addPlayer(Player player) { players.add(player); }
	
	public boolean removePlayer(Player player) { return players.remove(player); }
	
	public boolean hasPlayer(Player player) { return players.contains(player); }
}
