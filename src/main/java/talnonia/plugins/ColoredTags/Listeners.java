/*
 * Keeps tags in step with a player's session: joining puts the player on a colored team and shows
 * them the shared scoreboard, while quitting or being kicked takes them off their team.
 */
package talnonia.plugins.ColoredTags;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class Listeners implements Listener {
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerJoin(PlayerJoinEvent event) {
		// Relies on the board built by TagManager.load, which stays null until load has run.
		TagManager.instance.giveTagToPlayer(event.getPlayer());
	}
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerQuit(PlayerQuitEvent event) {
		TagManager.instance.removeTagFromPlayer(event.getPlayer());
	}
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerGetKicked(PlayerKickEvent event) {
		TagManager.instance.removeTagFromPlayer(event.getPlayer());
	}
}
