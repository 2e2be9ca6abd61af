// Stand-in for the server's Bukkit API.
package org.bukkit.scoreboard;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.entity.Player;

public class Scoreboard {
	private final Map<String, Team> teams = new LinkedHashMap<>();
	
	public Team registerNewTeam(String name) {
		if(teams.containsKey(name))
			throw new IllegalArgumentException("Team " + name + " is already registered");
		Team team = new Team(name);
		teams.put(name, team);
		return team;
	}
	
	public Team getTeam(String name) { return teams.get(name); }
	
	public Collection<Team> getTeams() { return teams.values(); }
	
	/** The first team holding the player, or null. */
	public Team getPlayerTeam(Player player) {
		// Teams are searched in registration order; since Team here lets a player be on several
		// teams, the earliest registered one wins, unlike Bukkit, which keeps an entry on only one
		// team per scoreboard.
		for(Team team : teams.values())
			if(team.hasPlayer(player))
				return team;
		return null;
	}
}
