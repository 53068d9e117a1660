// Stand-in for the game server's API: a player clicks a block.
package net.minecraftforge.event.entity.player;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.entity.player.EntityPlayer;

public class PlayerInteractEvent extends Event {
	/**
	 * No RIGHT_CLICK_AIR in this stub, unlike Forge's enum.
	 */
	public enum Action { RIGHT_CLICK_BLOCK, LEFT_CLICK_BLOCK }
	public final EntityPlayer entityPlayer; public final Action action; public final int x,y,z;
	public PlayerInteractEvent(EntityPlayer entityPlayer,Action action,int x,int y,int z){this.entityPlayer=entityPlayer;this.action=action;this.x=x;this.y=y;this.z=z;}
}
