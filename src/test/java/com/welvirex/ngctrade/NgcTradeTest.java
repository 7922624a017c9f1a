/*
 * Exercises the plug-in's send command and its removeItemStock helper against the stub server.
 * JUnit builds a new instance for each test, so every test gets a fresh Server, reloaded by load()
 * with alice and bob joined. Items reach alice through the console give command. Assertions then
 * read slot contents through slot() and the sender's last message.
 */
package com.welvirex.ngctrade;

import static org.junit.Assert.*;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Test;

public class NgcTradeTest {
	Server server = new Server();
	CommandSender console = new CommandSender("console");
	Player alice, bob;

	@Before
	public void load() throws Exception {
		server.load();
		alice = server.join("alice");
		bob = server.join("bob");
	}

	void give(String... stacks) {
		for (String stack : stacks)
			server.dispatch(console, "give alice " + stack);
	}

	String slot(Player p, int i) {
		ItemStack s = p.getInventory().getItem(i);
		// Formats a slot as amount, type and data value (for example "4 STONE 0"), or null for an
		// empty slot, so each check is one string comparison.
		return s == null ? null : s.getAmount() + " " + s.getType() + " " + s.getDurability();
	}

	@Test
	public void sendMovesItems() {
		// Alice holds 74 stone. Sending 70 should empty slot 0 (64) and leave 74 − 70 = 4 in slot
		// 1, while bob receives a single 70 stack.
		give("stone 64 0", "stone 10 0");
		server.dispatch(alice, "send Bob stone 70");
		assertNull(slot(alice, 0));
		assertEquals("4 STONE 0", slot(alice, 1));
		assertEquals("70 STONE 0", slot(bob, 0));
		assertEquals("You just successfully transfered 70 STONE to bob!", alice.last);
		assertEquals("You just received 70 STONE from alice!", bob.last);
	}

	@Test
	public void refusalsMoveNothing() {
		give("stone 5 0", "stone 3 1");
		// Fills all 36 of bob's slots so that "bob stone 5" reaches the no-room refusal rather
		// than succeeding.
		for (int i = 0; i < 36; i++)
			server.dispatch(console, "give bob dirt 1 0");
		String usage = "/send <player> <item> [amount]", few = "You don't have enough of that item.";
		// Each line pairs with the answer at the same index. "bob stone 6" must fail even though
		// alice holds 8 stone, because only the 5 with data value 0 count. An amount of 0 is also
		// refused.
		String[] lines = { "carol stone 1", "alice stone 1", "bob stone 6", "bob stone 0", "bob stone 5", "bob", "bob stone x" };
		String[] answers = { "Command could not be processed, as carol is not online.",
				"You can't send items to yourself!", few, few, "bob has no room for that.", usage, usage };
		for (int i = 0; i < lines.length; i++) {
			server.dispatch(alice, "send " + lines[i]);
			assertEquals(lines[i], answers[i], alice.last);
		}
		// A sender that is not a player gets the usage text.
		server.dispatch(console, "send bob stone 1");
		assertEquals(usage, console.last);
		// After every refusal, both of alice's stacks must be unchanged.
		assertEquals("5 STONE 0", slot(alice, 0));
		assertEquals("3 STONE 1", slot(alice, 1));
	}

	@Test
	public void sendTakesOnlyItsDataValue() {
		give("wool 5 0", "wool 5 14");
		server.dispatch(alice, "send bob wool;14 3");
		assertEquals("5 WOOL 0", slot(alice, 0));
		assertEquals("3 WOOL 14", slot(bob, 0));
	}

	@Test
	public void removeItemStock() {
		give("stone 64 0", "stone 10 0");
		assertEquals(0, NgcTrade.removeItemStock(alice.getInventory(), Material.STONE, 70));
		assertNull(slot(alice, 0));
		assertEquals("4 STONE 0", slot(alice, 1));
		// The return value is the shortfall: only 4 stone remain, so asking for 10 returns 6.
		assertEquals(6, NgcTrade.removeItemStock(alice.getInventory(), Material.STONE, 10));
	}
}
