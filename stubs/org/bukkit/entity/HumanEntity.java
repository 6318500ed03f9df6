// Stand-in for the Bukkit server API: a human in the world, such as the one who clicks an inventory.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface HumanEntity extends CommandSender {
}
