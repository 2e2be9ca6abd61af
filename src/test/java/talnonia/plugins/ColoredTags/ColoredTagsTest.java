/*
 * Each test gets a freshly loaded and enabled host, drives it with the host's steps, and checks
 * the team a player's board gives them, the messages senders received and the plug-in's log
 * records.
 */
package talnonia.plugins.ColoredTags;

import static org.junit.jupiter.api.Assertions.*;

import host.ExampleHost;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.scoreboard.Team;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Drives the plug-in through the example host, as a server joins it. */
class ColoredTagsTest {
	/** TagManager's order; the last five are formats. */
	private static final String[] TEAMS = {"WHITE", "DARK_BLUE", "DARK_GREEN", "DARK_AQUA", "DARK_RED", "DARK_PURPLE",
		"GOLD", "GRAY", "DARK_GRAY", "BLUE", "GREEN", "AQUA", "RED", "LIGHT_PURPLE", "YELLOW", "BLACK",
		"MAGIC", "BOLD", "STRIKETROUGH", "UNDERLINE", "ITALIC"};
	/**
	 * Logger.getLogger returns the same logger for the same name, so a handler added here receives
	 * what the plug-in logs under that name.
	 */
	private static final Logger LOG = Logger.getLogger("ColoredTags");
	private ExampleHost host;
	
	@BeforeEach
	void load() throws Exception { host = new ExampleHost(); }
	
	/**
	 * Gives the name of the first team on the player's board that holds them, or null; throws if
	 * the player isn't online.
	 */
	private String team(String name) {
		Player player = host.player(name);
		Team team = player.getScoreboard().getPlayerTeam(player);
		return team == null ? null : team.getName();
	}
	
	@Test
	void loadBuildsTheBoardAndBothEndsAreLogged() throws Exception {
		List<String> logged = new ArrayList<>();
		LOG.addHandler(new Handler() {
			public void publish(LogRecord record) { logged.add(record.getMessage()); }
			public void flush() {}
			public void close() {}
		});
		// The host is rebuilt after the handler is attached, because the host from load was
		// enabled before any handler could record its message.
		host = new ExampleHost();
		host.step("join", "Steve");
		host.plugin.onDisable();
		assertEquals(21, host.player("Steve").getScoreboard().getTeams().size());
		assertEquals(List.of("ColoredTags has successfully loaded!", "ColoredTags has successfully unloaded!"), logged);
	}
	
	@Test
	void joinPutsThePlayerOnTheirTagsTeamAndShowsTheBoard() throws Exception {
		host.step("join", "Steve", "tags.red");
		Player steve = host.player("Steve");
		Team team = steve.getScoreboard().getPlayerTeam(steve);
		assertEquals(ChatColor.RED + "Steve" + ChatColor.WHITE, team.getPrefix() + "Steve" + team.getSuffix());
	}
	
	@Test
	void updateTagsMovesAPlayerToATagGainedSinceJoiningOntoOneTeam() throws Exception {
		host.step("join", "Bob");
		host.step("give", "Bob", "tags.darkblue");
		host.step("run", "console", "updatetags");
		Player bob = host.player("Bob");
		assertEquals("DARK_BLUE", team("Bob"));
		// Counting every team that holds Bob checks that he sits on DARK_BLUE alone, since Team
		// here lets a player be on several teams at once.
		assertEquals(1, bob.getScoreboard().getTeams().stream().filter(team -> team.hasPlayer(bob)).count());
		assertEquals(List.of(ChatColor.GREEN + "Tags have successfully updated!"), host.console.getMessages());
	}
	
	@Test
	void quitTakesThePlayerOffTheirTeam() throws Exception {
		host.step("join", "Steve");
		Player steve = host.player("Steve");
		host.step("quit", "Steve");
		assertNull(steve.getScoreboard().getPlayerTeam(steve));
	}
	
	@Test
	void firstHeldTagWinsAndOperatorsOrPlayersWithoutTagsAreWhite() throws Exception {
		// Op holds every permission through operator status and None holds only tags.update, yet
		// both are expected on WHITE.
		host.step("join", "Op", "op", "tags.blue");
		host.step("join", "None", "tags.update");
		// player i holds the permissions of teams i and after
		for(int i = 0; i < TEAMS.length; i++) {
			List<String> step = new ArrayList<>(List.of("join", "P" + i));
			for(int j = i; j < TEAMS.length; j++)
				step.add("tags." + TEAMS[j].replace("_", "").replace("TROUGH", "THROUGH").toLowerCase());
			host.step(step.toArray(new String[0]));
		}
		// The first pass checks the teams set on join; the updatetags run at its end makes the
		// second pass check that command's result.
		for(String when : List.of("on join", "after updatetags")) {
			assertEquals("WHITE", team("Op"), when);
			assertEquals("WHITE", team("None"), when);
			for(int i = 0; i < TEAMS.length; i++)
				assertEquals(TEAMS[i], team("P" + i), when);
			host.step("run", "console", "updatetags");
		}
	}
	
	@Test
	void colourTeamsEndWhiteFormatTeamsEndResetAndWhiteIsPlain() throws Exception {
		host.step("join", "Steve");
		var board = host.player("Steve").getScoreboard();
		assertEquals("", board.getTeam("WHITE").getPrefix() + board.getTeam("WHITE").getSuffix());
		for(int i = 1; i < TEAMS.length; i++) {
			Team team = board.getTeam(TEAMS[i]);
			// ChatColor has no STRIKETROUGH constant, so the team name is respelled before
			// valueOf.
			assertEquals("" + ChatColor.valueOf(TEAMS[i].replace("TROUGH", "THROUGH")), team.getPrefix());
			// Indexes below 16 are colours, which end in WHITE; the five formats end in RESET.
			assertEquals("" + (i < 16 ? ChatColor.WHITE : ChatColor.RESET), team.getSuffix(), TEAMS[i]);
		}
	}
	
	@Test
	void updateTagsNeedsTagsUpdateAndHandlesItsOwnLabelOnly() throws Exception {
		host.step("join", "Bob", "tags.red");
		host.step("give", "Bob", "tags.darkblue");
		host.step("run", "Bob", "updatetags");
		assertEquals("RED", team("Bob"));
		assertEquals(List.of(ChatColor.RED + "You can't do that!"), host.player("Bob").getMessages());
		host.step("give", "Bob", "tags.update");
		host.step("run", "Bob", "updatetags");
		assertEquals("DARK_BLUE", team("Bob"));
		// A Commands instance given a label other than updatetags returns false, which the host
		// turns into a usage message.
		assertFalse(new Commands().onCommand(host.console, new Command("other", "/other"), "other", new String[0]));
	}
	
	@Test
	void aKickTakesThePlayerOffAndTheQuitAfterItFindsNoTeam() throws Exception {
		host.step("join", "Steve", "tags.red");
		Player steve = host.player("Steve");
		// The kick event is fired directly rather than through the kick step, so no quit follows
		// until it is asked for, and that quit must cope with a player already off every team.
		host.server.getPluginManager().callEvent(new PlayerKickEvent(steve));
		assertNull(steve.getScoreboard().getPlayerTeam(steve));
		host.step("quit", "Steve");
		assertNull(steve.getScoreboard().getPlayerTeam(steve));
	}
}
