// Stand-in for the game server's API: a held item with the uses it has left; used up, the stack empties.
package net.minecraft.item;

import net.minecraft.entity.EntityLivingBase;

public class ItemStack {
	private final Item item; private int usesLeft;
	public int field_77994_a=1;
	public ItemStack(Item item,int usesLeft){this.item=item;this.usesLeft=usesLeft;}
	public Item func_77973_b(){return item;}
	/**
	 * Ignores the user; the game never wears down items of creative players.
	 */
	public void func_77972_a(int uses,EntityLivingBase user){if(item.func_77645_m()&&(usesLeft-=uses)<=0)field_77994_a=0;}
}
