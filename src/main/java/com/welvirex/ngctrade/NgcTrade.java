/*
 * A Bukkit plugin that handles the /send command, moving items of one type from the sending
 * player's inventory into a named online player's inventory. onCommand finds the receiver, builds
 * the stack from an OddItem alias, uses countMatching to check the sender holds enough with the
 * same type and durability, takes them with removeMatching, then adds them to the receiver. The
 * receiver, sender and sent fields are overwritten on every /send call.
 */
package com.welvirex.ngctrade;

import info.somethingodd.bukkit.OddItem.OddItem;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class NgcTrade extends JavaPlugin {
	/**
	 * These fields are set on each /send call and keep the last call's values between calls.
	 */
	Player receiver;
	Player sender;
	ItemStack sent;

	@Override
	public void onDisable() {
		System.out.println(this + " is now disabled!");
	}

	@Override
	public void onEnable() {
		System.out.println(this + " is now enabled!");
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {
		
		// A console sender fails the Player cast and a non-numeric amount makes parseInt throw;
		// both end in the catch below.
		try{
		// If the player typed /send then do the following...
		if (label.equalsIgnoreCase("send")) {

			if (args.length == 2 || args.length == 3) {

				this.receiver = this.getServer().getPlayer(args[0]);
				this.sender = (Player) sender;
				// Check if the target is online
				if (receiver == null) {
					sender.sendMessage("Command could not be processed, as "
							+ args[0] + " is not online.");
					return true;
				} else if (receiver.isOnline() == false) {
					sender.sendMessage("Command could not be processed, as "
							+ receiver.getName() + " is not online.");
					return true;
				}

				// Checks if the person doing the command is doing it on
				// themselves. If they are, it shoots off a message and returns.
				if (this.sender.getName().equalsIgnoreCase(receiver.getName())) {
					sender.sendMessage("You can't send items to yourself!");
					return true;
				}

				// Packaging the item
				sent = OddItem.getItemStack(args[1]);
				// With two arguments one item is sent; "/send Bob stone 5" parses the third
				// argument and sends 5.
				if (args.length == 2)
					sent.setAmount(1);
				else
					sent.setAmount(Integer.parseInt(args[2]));

				// Checks if they have enough of these items

				boolean contains = NgcTrade.countMatching(
						this.sender.getInventory(), sent) >= sent.getAmount();
				// The amount check turns a zero or negative amount into the "not enough" reply.
				if (contains == true && sent.getAmount() > 0) {
					// Takes the items from their inventory
					NgcTrade.removeMatching(
							this.sender.getInventory(), sent,
							sent.getAmount());

					// Adds the item to the recipients inventory.
					ItemStack left = receiver.getInventory().addItem(sent).get(0);
					// addItem returns leftovers keyed by argument index, so get(0) is what did not
					// fit of the single stack passed, or null when all of it fit. Whatever did fit
					// stays with the receiver.
					if (left != null) {
						this.sender.getInventory().addItem(left);
						sender.sendMessage(receiver.getName() + " has no room for that.");
						return true;
					}

					// Alert the recipient.
					receiver.sendMessage("You just received "
							+ sent.getAmount() + " "
							+ sent.getType().name() + " from "
							+ this.sender.getDisplayName() + "!");
					// Tell the sender that the transfer was successful
					sender.sendMessage("You just successfully transfered "
							+ sent.getAmount() + " "
							+ sent.getType().name() + " to "
							+ receiver.getDisplayName() + "!");
					return true;
				}
				else{
					sender.sendMessage("You don't have enough of that item.");
					return true;
				}
				
			} else {
				// Returning false makes Bukkit show the command's usage text.
				return false;
			}

		}
		} catch(Exception e){
			sender.sendMessage("You're doing it wrong!");
			return false;
		}
		// Reached for labels other than send.
		return true;
	}
	/**
	 * Removes up to toRemove items of the material in the order the map yields slots, ignoring
	 * durability, and returns how many could not be removed. For example, stacks of 3 and 5 with
	 * toRemove 4 clear the first and leave 4 in the second, returning 0.
	 */
	public static int removeItemStock(Inventory inventory, Material item, int toRemove) {
		for (int i : inventory.all(item).keySet()) {
			if (toRemove == 0)
				break;
			ItemStack thisStack = inventory.getItem(i);
			int foundAmount = thisStack.getAmount();
			if (toRemove >= foundAmount) {
				toRemove -= foundAmount;
				inventory.setItem(i, null);
			} else {
				thisStack.setAmount(foundAmount - toRemove);
				inventory.setItem(i, thisStack);
				toRemove = 0;
			}
		}
		return toRemove;
	}

	/**
	 * Sums the amounts of stacks of the same type whose durability equals the item's.
	 */
	private static int countMatching(Inventory inv, ItemStack item) {
		int count = 0;
		for (ItemStack stack : inv.all(item.getType()).values()) {
			if (stack != null && stack.getDurability() == item.getDurability())
				count += stack.getAmount();
		}
		return count;
	}

	/**
	 * Works like removeItemStock but skips slots whose durability differs. onCommand ignores the
	 * returned remainder, since countMatching has already confirmed there are enough items.
	 */
	private static int removeMatching(Inventory inventory, ItemStack item, int toRemove) {
		for (int i : inventory.all(item.getType()).keySet()) {
			if (toRemove == 0)
				break;
			ItemStack thisStack = inventory.getItem(i);
			if (thisStack == null || thisStack.getDurability() != item.getDurability())
				continue;
			int foundAmount = thisStack.getAmount();
			if (toRemove >= foundAmount) {
				toRemove -= foundAmount;
				inventory.setItem(i, null);
			} else {
				thisStack.setAmount(foundAmount - toRemove);
				inventory.setItem(i, thisStack);
				toRemove = 0;
			}
		}
		return toRemove;
	}
}
