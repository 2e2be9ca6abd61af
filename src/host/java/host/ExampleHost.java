/*
 * Stands in for a server around the plug-in: the constructor makes the console an operator, loads
 * the class that plugin.yml names and enables it. main echoes each non-blank input line, splits it
 * on whitespace and hands it to step, then prints each online player's team and each sender's
 * messages. step edits the shared online list and permissions, then fires player events to the
 * plug-in's listeners. When input ends, the plug-in is disabled.
 */
package host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Team;

/**
 * The example host: plays the server's part on the stand-in API in stubs/. It loads the plug-in
 * that plugin.yml names, enables it, and runs one step a line from standard input.
 */
public class ExampleHost {
	public final Server server = new Server();
	public final CommandSender console = new CommandSender(server);
	public final JavaPlugin plugin;
	
	public ExampleHost() throws ReflectiveOperationException {
		// As an operator the console passes every hasPermission check, so it can run any command.
		console.setOp(true);
		plugin = server.getPluginManager().loadPlugin();
		plugin.onEnable();
	}
	
	public static void main(String[] args) throws Exception {
		ExampleHost host = new ExampleHost();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null; ) {
			if(line.isBlank())
				continue;
			System.out.println("> " + line.trim());
			host.step(line.trim().split("\\s+"));
			for(Player player : host.server.getOnlinePlayers()) {
				// A player whose board was never set has a null scoreboard, so that case is
				// checked before looking up the team.
				Team team = player.getScoreboard() == null ? null : player.getScoreboard().getPlayerTeam(player);
				System.out.println(team == null ? "  " + player.getName() + " on no team"
					: "  " + player.getName() + " on " + team.getName() + ": " + team.getPrefix() + player.getName() + team.getSuffix());
			}
			Stream.concat(Stream.of(host.console), host.server.getOnlinePlayers().stream()).forEach(sender -> {
				String name = sender instanceof Player player ? player.getName() : "console";
				sender.getMessages().forEach(message -> System.out.println("  " + name + " was sent: " + message));
				// Clearing after printing means each message is shown once, under the step that
				// sent it.
				sender.getMessages().clear();
			});
		}
		host.plugin.onDisable();
	}
	
	/** Runs one step: join, give, run, kick or quit, as the README shows. */
	public void step(String... words) throws ReflectiveOperationException {
		switch(words[0]) {
		case "join":
			Player joining = new Player(server, words[1]);
			// Permissions are granted before the player is listed online and the join event fires,
			// so listeners already see them; "join Steve op tags.red" makes Steve an operator who
			// also holds tags.red.
			grant(joining, Arrays.asList(words).subList(2, words.length));
			server.getOnlinePlayers().add(joining);
			server.getPluginManager().callEvent(new PlayerJoinEvent(joining));
			break;
		case "give":
			grant(player(words[1]), List.of(words[2]));
			break;
		case "run":
			CommandSender sender = words[1].equals("console") ? console : player(words[1]);
			Command command = plugin.getCommand(words[2]);
			if(command == null)
				sender.sendMessage("Unknown command: " + words[2]);
			else if(!command.execute(sender, words[2], Arrays.copyOfRange(words, 3, words.length)))
				sender.sendMessage(command.getUsage());
			break;
		case "kick":
			// With no break, the kick event is followed by the quit event and the removal below.
			server.getPluginManager().callEvent(new PlayerKickEvent(player(words[1])));
			// a kicked player then quits
		case "quit":
			Player leaving = player(words[1]);
			server.getPluginManager().callEvent(new PlayerQuitEvent(leaving));
			// Removal comes after the quit event, so listeners still find the player online.
			server.getOnlinePlayers().remove(leaving);
			break;
		default:
			throw new IllegalArgumentException("Unknown step: " + words[0]);
		}
	}
	
	/**
	 * Names must match exactly; a name that isn't online throws, so give, run, kick and quit fail
	 * for it.
	 */
	public Player player(String name) {
		for(Player player : server.getOnlinePlayers())
			if(player.getName().equals(name))
				return player;
		throw new IllegalArgumentException("No player online named " + name);
	}
	
	/**
	 * The word op sets operator status instead of adding a permission named op.
	 */
	private static void grant(Player player, List<String> permissions) {
		for(String permission : permissions)
			if(permission.equals("op"))
				player.setOp(true);
			else player.addPermission(permission);
	}
}
