// Stand-in for the game server's API: a player uses another entity.
package net.minecraftforge.event.entity.player;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public class EntityInteractEvent extends Event {
	public final EntityPlayer entityPlayer; public final Entity target;
	public EntityInteractEvent(EntityPlayer entityPlayer,Entity target){this.entityPlayer=entityPlayer;this.target=target;}
}
