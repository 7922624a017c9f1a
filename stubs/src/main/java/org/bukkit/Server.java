// Stand-in for a Bukkit server: loads the plug-in, runs typed commands.
package org.bukkit;

import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	Map<String, Player> players = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
	Map<String, Map<String, String>> commands;
	JavaPlugin plugin;

	public void load() throws Exception {
		Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		commands = (Map) yml.get("commands");
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		plugin.init(this, yml.get("name") + " v" + yml.get("version"));
		plugin.onEnable();
	}

	/**
	 * Exact name match, ignoring case, in this stub; Bukkit's getPlayer also accepts a name
	 * prefix.
	 */
	public Player getPlayer(String name) {
		return players.get(name);
	}

	public Player join(String name) {
		return players.computeIfAbsent(name, Player::new);
	}

	public void dispatch(CommandSender sender, String line) {
		String[] a = line.split(" ");
		Map<String, String> command = commands.get(a[0]);
		// A non-player's give is handled here, and the fifth word sets the data value.
		if (a[0].equals("give") && !(sender instanceof Player))
			join(a[1]).getInventory().addItem(new ItemStack(Material.valueOf(a[2].toUpperCase()), Integer.parseInt(a[3]), Short.parseShort(a[4])));
		else if (command == null)
			sender.sendMessage("Unknown command.");
		else if (!plugin.onCommand(sender, new Command(), a[0], Arrays.copyOfRange(a, 1, a.length)))
			sender.sendMessage(command.get("usage").replace("<command>", a[0]));
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.load();
		CommandSender console = new CommandSender("console");
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] w = in.nextLine().split(" ", 2);
			server.dispatch(w[0].equals("console") ? console : server.join(w[0]), w[1]);
		}
		for (Player p : server.players.values())
			for (Material m : Material.values())
				p.getInventory().all(m).forEach((i, s) -> System.out.println(p.getName() + " " + i + " " + s.getAmount() + " " + m + " " + s.getDurability()));
		server.plugin.onDisable();
	}
}
