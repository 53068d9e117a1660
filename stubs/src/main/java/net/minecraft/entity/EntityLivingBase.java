// Stand-in for the game server's API: a living thing, which may hold an item.
package net.minecraft.entity;

import java.util.UUID;
import net.minecraft.item.ItemStack;

public class EntityLivingBase extends Entity {
	public ItemStack held;
	public EntityLivingBase(UUID id){super(id);}
	public ItemStack func_70694_bm(){return held;}
}
