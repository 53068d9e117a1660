// Stand-in for the game server's API: a player fills a bucket at a block.
package net.minecraftforge.event.entity.player;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.MovingObjectPosition;

public class FillBucketEvent extends Event {
	/**
	 * No world, held item or result in this stub, unlike Forge's event.
	 */
	public final EntityPlayer entityPlayer; public final MovingObjectPosition target;
	public FillBucketEvent(EntityPlayer entityPlayer,MovingObjectPosition target){this.entityPlayer=entityPlayer;this.target=target;}
}
