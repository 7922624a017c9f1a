// Stand-in for a Bukkit inventory: numbered slots.
package org.bukkit.inventory;

import java.util.*;
import org.bukkit.Material;

public class Inventory {
	ItemStack[] slots = new ItemStack[36];

	public Map<Integer, ItemStack> all(Material type) {
		Map<Integer, ItemStack> found = new LinkedHashMap<>();
		for (int i = 0; i < slots.length; i++)
			if (slots[i] != null && slots[i].getType() == type)
				found.put(i, slots[i]);
		return found;
	}

	public ItemStack getItem(int slot) {
		return slots[slot];
	}

	public void setItem(int slot, ItemStack item) {
		slots[slot] = item;
	}

	/**
	 * Unlike Bukkit, this never merges into partial stacks: it fills one empty slot, or else
	 * returns the whole item as leftover.
	 */
	public Map<Integer, ItemStack> addItem(ItemStack item) {
		int i = Arrays.asList(slots).indexOf(null);
		if (i < 0)
			return Collections.singletonMap(0, item);
		slots[i] = item;
		return new HashMap<>();
	}
}
