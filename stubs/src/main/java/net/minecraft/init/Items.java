// Stand-in for the game server's API: the item the mod names: the claim selection tool.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
	public static final Item field_151011_C=new Item(false);
}
