// Stand-in for the game server's API: a dropped item, lying in its world until removed.
package net.minecraft.entity.item;

import java.util.UUID;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityItem extends Entity {
	private final World world;
	/**
	 * Joins the world when made; in the game an item must be spawned into it.
	 */
	public EntityItem(World world,double x,double y,double z){super(UUID.randomUUID());this.world=world;field_70165_t=x;field_70163_u=y;field_70161_v=z;world.field_72996_f.add(this);}
	public void func_70106_y(){world.field_72996_f.remove(this);}
}
