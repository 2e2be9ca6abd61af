/*
 * Handles the updatetags command: a sender holding tags.update gets every online player's tag
 * recomputed through TagManager and a confirmation, while any other sender gets a refusal.
 */
package talnonia.plugins.ColoredTags;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getLabel().equalsIgnoreCase("updatetags")) {
			if(sender.hasPermission("tags.update")) {
				for(Player player : sender.getServer().getOnlinePlayers())
					TagManager.instance.updateTagOnPlayer(player);
				sender.sendMessage(ChatColor.GREEN + "Tags have successfully updated!");
			} else {
				sender.sendMessage(ChatColor.RED + "You can't do that!");
				// Returning true after refusing keeps Bukkit from also printing the usage text.
				return true;
			}
			return true;
		}
		// False for any other label lets Bukkit answer with the command's usage.
		return false;
	}
}
