/*
 * Sorts players into colored name-tag teams on one scoreboard that every tagged player is shown.
 * load builds that board with one team per chat color or format, each with a prefix placed before
 * member names and a suffix after them. giveTagToPlayer and updateTagOnPlayer pick a team from the
 * player's permissions and show the board, and removeTagFromPlayer drops the membership. The
 * single instance is shared through the static field, and load must run before the other methods
 * because board is null until then.
 */
package talnonia.plugins.ColoredTags;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class TagManager {
	/**
	 * Set by the constructor; Main creates the one instance, and the listeners and command reach
	 * it through this field.
	 */
	public static TagManager instance;
	/**
	 * One scoreboard holds every team, and each tagged player is given this same object, so a
	 * team's prefix shows for everyone viewing it.
	 */
	private Scoreboard board;
	
	public TagManager() { instance = this; board = null; }
	
	/**
	 * Registers 21 teams whose names are later looked up by giveTagToPlayer and updateTagOnPlayer;
	 * a lookup name must match the registered name exactly, or getTeam finds nothing.
	 */
	public void load(Server server) {
		// A new scoreboard rather than the server's main one keeps these teams apart from teams on
		// the main board.
		board = server.getScoreboardManager().getNewScoreboard();
		Team team;
		
		team = board.registerNewTeam("BLACK");
		// The color code prefix tints the member's name and the WHITE suffix turns what follows
		// back to white; the concatenation with an empty string turns the ChatColor into a String.
		// Each color team below repeats this pattern.
		team.setPrefix("" + ChatColor.BLACK);
		team.setSuffix("" + ChatColor.WHITE);
		
		team = board.registerNewTeam("DARK_BLUE");
		team.setPrefix("" + ChatColor.DARK_BLUE);
		team.setSuffix("" + ChatColor.WHITE);
		
		team = board.registerNewTeam("DARK_GREEN");
		team.setPrefix("" + ChatColor.DARK_GREEN);
		team.setSuffix("" + ChatColor.WHITE);
		
		team = board.registerNewTeam("DARK_AQUA");
		team.setPrefix("" + ChatColor.DARK_AQUA);
		team.setSuffix("" + ChatColor.WHITE);
		
		team = board.registerNewTeam("DARK_RED");
		team.setPrefix("" + ChatColor.DARK_RED);
		team.setSuffix("" + ChatColor.WHITE);
		
		team = board.registerNewTeam("DARK_PURPLE");
		team.setPrefix("" + ChatColor.DARK_PURPLE);
		team.setSuffix("" + ChatColor.WHITE);
		
		team = board.registerNewTeam("GOLD");
		team.setPrefix("" + ChatColor.GOLD);
		team.setSuffix("" + ChatColor.WHITE);
		
		team = board.registerNewTeam("GRAY");
		team.setPrefix("" + ChatColor.GRAY);
		team.setSuffix("" + ChatColor.WHITE);
		
		team = board.registerNewTeam("DARK_GRAY");
		team.setPrefix("" + ChatColor.DARK_GRAY);
		team.setSuffix("" + ChatColor.WHITE);
		
		team = board.registerNewTeam("BLUE");
		team.setPrefix("" + ChatColor.BLUE);
		team.setSuffix("" + ChatColor.WHITE);
		
		team = board.registerNewTeam("GREEN");
		team.setPrefix("" + ChatColor.GREEN);
		team.setSuffix("" + ChatColor.WHITE);
		
		team = board.registerNewTeam("AQUA");
		team.setPrefix("" + ChatColor.AQUA);
		team.setSuffix("" + ChatColor.WHITE);
		
		team = board.registerNewTeam("RED");
		team.setPrefix("" + ChatColor.RED);
		team.setSuffix("" + ChatColor.WHITE);
		
		team = board.registerNewTeam("LIGHT_PURPLE");
		team.setPrefix("" + ChatColor.LIGHT_PURPLE);
		team.setSuffix("" + ChatColor.WHITE);
		
		team = board.registerNewTeam("YELLOW");
		team.setPrefix("" + ChatColor.YELLOW);
		team.setSuffix("" + ChatColor.WHITE);
		
		team = board.registerNewTeam("WHITE");
		// Empty prefix and suffix leave the name in its default look; this team takes operators
		// and players holding no tag permission.
		team.setPrefix("");
		team.setSuffix("");
		
		team = board.registerNewTeam("MAGIC");
		// Format teams end with RESET instead of WHITE, so the format code stops after the name
		// along with any color.
		team.setPrefix("" + ChatColor.MAGIC);
		team.setSuffix("" + ChatColor.RESET);
		
		team = board.registerNewTeam("BOLD");
		team.setPrefix("" + ChatColor.BOLD);
		team.setSuffix("" + ChatColor.RESET);
		
		team = board.registerNewTeam("STRIKETROUGH");
		team.setPrefix("" + ChatColor.STRIKETHROUGH);
		team.setSuffix("" + ChatColor.RESET);
		
		team = board.registerNewTeam("UNDERLINE");
		team.setPrefix("" + ChatColor.UNDERLINE);
		team.setSuffix("" + ChatColor.RESET);
		
		team = board.registerNewTeam("ITALIC");
		team.setPrefix("" + ChatColor.ITALIC);
		team.setSuffix("" + ChatColor.RESET);
		
	}
	
	/**
	 * Tests the tag permissions in a fixed order and uses the first one the player holds; for
	 * example, a player with both tags.gold and tags.red lands on GOLD, since gold is tested
	 * earlier. Operators skip the tests and go to WHITE, as do players holding none. The chosen
	 * team is then shown through the shared board.
	 */
	public void giveTagToPlayer(Player player) {
		if(!player.isOp()) {
			// tags.white is tested first, so holding it overrides every other tag permission.
			if(player.hasPermission("tags.white"))
				board.getTeam("WHITE").addPlayer(player);
			else if(player.hasPermission("tags.darkblue"))
				board.getTeam("DARK_BLUE").addPlayer(player);
			else if(player.hasPermission("tags.darkgreen"))
				board.getTeam("DARK_GREEN").addPlayer(player);
			else if(player.hasPermission("tags.darkaqua"))
				board.getTeam("DARK_AQUA").addPlayer(player);
			else if(player.hasPermission("tags.darkred"))
				board.getTeam("DARK_RED").addPlayer(player);
			else if(player.hasPermission("tags.darkpurple"))
				board.getTeam("DARK_PURPLE").addPlayer(player);
			else if(player.hasPermission("tags.gold"))
				board.getTeam("GOLD").addPlayer(player);
			else if(player.hasPermission("tags.gray"))
				board.getTeam("GRAY").addPlayer(player);
			else if(player.hasPermission("tags.darkgray"))
				board.getTeam("DARK_GRAY").addPlayer(player);
			else if(player.hasPermission("tags.blue"))
				board.getTeam("BLUE").addPlayer(player);
			else if(player.hasPermission("tags.green"))
				board.getTeam("GREEN").addPlayer(player);
			else if(player.hasPermission("tags.aqua"))
				board.getTeam("AQUA").addPlayer(player);
			else if(player.hasPermission("tags.red"))
				board.getTeam("RED").addPlayer(player);
			else if(player.hasPermission("tags.lightpurple"))
				board.getTeam("LIGHT_PURPLE").addPlayer(player);
			else if(player.hasPermission("tags.yellow"))
				board.getTeam("YELLOW").addPlayer(player);
			else if(player.hasPermission("tags.black"))
				board.getTeam("BLACK").addPlayer(player);
			else if(player.hasPermission("tags.magic"))
				board.getTeam("MAGIC").addPlayer(player);
			else if(player.hasPermission("tags.bold"))
				board.getTeam("BOLD").addPlayer(player);
			else if(player.hasPermission("tags.strikethrough"))
				board.getTeam("STRIKETROUGH").addPlayer(player);
			else if(player.hasPermission("tags.underline"))
				board.getTeam("UNDERLINE").addPlayer(player);
			else if(player.hasPermission("tags.italic"))
				board.getTeam("ITALIC").addPlayer(player);
			else board.getTeam("WHITE").addPlayer(player);
		} else board.getTeam("WHITE").addPlayer(player);
		// Until the player views this board, they don't see the team prefixes and suffixes.
		player.setScoreboard(board);
	}
	
	/**
	 * Makes the same choice as giveTagToPlayer, but first clears the player's current team so that
	 * a changed permission moves them; updatetags calls this for each online player.
	 */
	public void updateTagOnPlayer(Player player) {
		// Null when the player is on no team of this board.
		Team current = board.getPlayerTeam(player);
		if(current != null)
			current.removePlayer(player);
		if(!player.isOp()) {
			if(player.hasPermission("tags.white"))
				board.getTeam("WHITE").addPlayer(player);
			else if(player.hasPermission("tags.darkblue"))
				board.getTeam("DARK_BLUE").addPlayer(player);
			else if(player.hasPermission("tags.darkgreen"))
				board.getTeam("DARK_GREEN").addPlayer(player);
			else if(player.hasPermission("tags.darkaqua"))
				board.getTeam("DARK_AQUA").addPlayer(player);
			else if(player.hasPermission("tags.darkred"))
				board.getTeam("DARK_RED").addPlayer(player);
			else if(player.hasPermission("tags.darkpurple"))
				board.getTeam("DARK_PURPLE").addPlayer(player);
			else if(player.hasPermission("tags.gold"))
				board.getTeam("GOLD").addPlayer(player);
			else if(player.hasPermission("tags.gray"))
				board.getTeam("GRAY").addPlayer(player);
			else if(player.hasPermission("tags.darkgray"))
				board.getTeam("DARK_GRAY").addPlayer(player);
			else if(player.hasPermission("tags.blue"))
				board.getTeam("BLUE").addPlayer(player);
			else if(player.hasPermission("tags.green"))
				board.getTeam("GREEN").addPlayer(player);
			else if(player.hasPermission("tags.aqua"))
				board.getTeam("AQUA").addPlayer(player);
			else if(player.hasPermission("tags.red"))
				board.getTeam("RED").addPlayer(player);
			else if(player.hasPermission("tags.lightpurple"))
				board.getTeam("LIGHT_PURPLE").addPlayer(player);
			else if(player.hasPermission("tags.yellow"))
				board.getTeam("YELLOW").addPlayer(player);
			else if(player.hasPermission("tags.black"))
				board.getTeam("BLACK").addPlayer(player);
			else if(player.hasPermission("tags.magic"))
				board.getTeam("MAGIC").addPlayer(player);
			else if(player.hasPermission("tags.bold"))
				board.getTeam("BOLD").addPlayer(player);
			else if(player.hasPermission("tags.strikethrough"))
				board.getTeam("STRIKETROUGH").addPlayer(player);
			else if(player.hasPermission("tags.underline"))
				board.getTeam("UNDERLINE").addPlayer(player);
			else if(player.hasPermission("tags.italic"))
				board.getTeam("ITALIC").addPlayer(player);
			else board.getTeam("WHITE").addPlayer(player);
		} else board.getTeam("WHITE").addPlayer(player);
		// Setting the board again also covers a player who was shown a different scoreboard after
		// joining.
		player.setScoreboard(board);
	}
	
	/**
	 * Only the team membership ends; the player's scoreboard is left as it is.
	 */
	public void removeTagFromPlayer(Player player) {
		// a kick is followed by a quit, so the player may already be off every team
		Team current = board.getPlayerTeam(player);
		if(current != null)
			current.removePlayer(player);
	}
}
