// Stand-in for a Bukkit command sender: prints its messages.
package org.bukkit.command;

public class CommandSender {
	String name;
	public String last;

	public CommandSender(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
		last = message;
	}
}
