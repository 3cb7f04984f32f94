/*
 * Broadcasts a configured stream announcement to every online player, filling in the sender's name
 * and the first argument as the link. Only players holding the use permission can run it. A second
 * permission skips the cooldown check, while other players may get a configured wait message
 * instead. Console senders get no reply.
 */
package es.dalvotra.streamalert;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StreamCommand implements CommandExecutor {
	private StreamAlert plugin;

	public StreamCommand(StreamAlert plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {

			Player p = (Player) sender;
			Cooldown c = new Cooldown();
			String message = plugin.getConfig().getString("Config.StreamAlert");
			String NoPerms = plugin.getConfig().getString("Config.NoPerms");
			String wait = plugin.getConfig().getString("Config.WaitMessage");
			if (p.hasPermission("stream.use")) {
				if (args.length >= 1) {
					if (p.hasPermission("stream.noCooldown")) {
						for (Player people : Bukkit.getOnlinePlayers()) {
							// For a message "&a%player% is live: %link%", sender Steve and
							// argument "example.tv/s", each player sees "Steve is live:
							// example.tv/s" in green. Extra arguments are ignored.
							people.sendMessage(ChatColor.translateAlternateColorCodes('&',
									message.replace("%player%", p.getName()).replace("%link%", args[0])));
						}
					} else {
						if (c.getColdown(p, plugin) != "0" && c.getColdown(p, plugin) != "-1")
							p.sendMessage(ChatColor.translateAlternateColorCodes('&',
									wait.replace("%time%", c.getColdown(p, plugin))));
						else {
							for (Player people : Bukkit.getOnlinePlayers()) {
								people.sendMessage(ChatColor.translateAlternateColorCodes('&',
										message.replace("%player%", p.getName()).replace("%link%", args[0])));
							}
						}
					}
				} else {
					// This text is fixed in code, not read from the config.
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4You have to enter a link"));
				}
			} else {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', NoPerms));
			}
		}
		// Returning true even on refusal stops Bukkit from echoing the command's usage text.
		return true;

	}

}
