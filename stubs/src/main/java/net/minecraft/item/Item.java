// Stand-in for the game server's API: a kind of item, which may wear out.
package net.minecraft.item;

public class Item {
	private final boolean damageable;
	public Item(boolean damageable){this.damageable=damageable;}
	public boolean func_77645_m(){return damageable;}
}
