// Stand-in for the server's Bukkit API.
package org.bukkit.command;

/** A command that plugin.yml declares. */
public class Command {
	private final String label;
	private final String usage;
	private CommandExecutor executor;
	
	public Command(String label, String usage) { this.label = label; this.usage = usage; }
	
	public String getLabel() { return label; }
	
	public String getUsage() { return usage; }
	
	public void setExecutor(CommandExecutor executor) { this.executor = executor; }
	
	/** Hands a use to the executor; false tells the host to show the usage. */
	public boolean execute(CommandSender sender, String label, String[] args) {
		// Throws if unset; Bukkit's falls back to the plug-in.
		return executor.onCommand(sender, this, label, args);
	}
}
