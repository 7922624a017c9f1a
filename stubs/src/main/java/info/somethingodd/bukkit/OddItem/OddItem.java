// Stand-in for OddItem: turns a name such as wool;14 into one item.
package info.somethingodd.bukkit.OddItem;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class OddItem {
	public static ItemStack getItemStack(String name) {
		String[] part = name.split(";");
		return new ItemStack(Material.valueOf(part[0].toUpperCase()), 1, part.length > 1 ? Short.parseShort(part[1]) : 0);
	}
}
