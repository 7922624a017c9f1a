// Stand-in for the Bukkit plug-in base class.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.*;

public class JavaPlugin {
	Server server;
	String id;

	public void init(Server server, String id) {
		this.server = server;
		this.id = id;
	}

	public Server getServer() {
		return server;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	/**
	 * Gives the id passed to init, where Bukkit gives plugin name and version.
	 */
	public String toString() {
		return id;
	}
}
