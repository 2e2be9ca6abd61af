// Stand-in for the server's Bukkit API.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.bukkit.Server;

/** The console, or a player: an operator holds every permission. */
public class CommandSender {
	private final Server server;
	private final Set<String> permissions = new HashSet<>();
	private final List<String> messages = new ArrayList<>();
	private boolean op;
	
	public CommandSender(Server server) { this.server = server; }
	
	public Server getServer() { return server; }
	
	public boolean isOp() { return op; }
	
	public void setOp(boolean op) { this.op = op; }
	
	public void addPermission(String name) { permissions.add(name); }
	
	public boolean hasPermission(String name) { return op || permissions.contains(name); }
	
	/**
	 * Only stored for the host; Bukkit shows it.
	 */
	public void sendMessage(String message) { messages.add(message); }
	
	/** The messages sent and not yet read; the caller may clear them. */
	public List<String> getMessages() { return messages; }
}
