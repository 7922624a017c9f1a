// Stand-in for a Bukkit player; players never leave this stand-in server.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {
	Inventory inventory = new Inventory();

	public Player(String name) {
		super(name);
	}

	public String getDisplayName() {
		return getName();
	}

	public boolean isOnline() {
		return true;
	}

	public Inventory getInventory() {
		return inventory;
	}
}
