package org.bukkit.entity;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

/** Stand-in for Bukkit's Player: an online player who can send commands and read messages. */
public interface Player extends OfflinePlayer, CommandSender {
}
