// Stand-in for the game server's API: a connected player.
package net.minecraft.entity.player;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;

public class EntityPlayerMP extends EntityPlayer {
	public final NetHandlerPlayServer field_71135_a;
	public EntityPlayerMP(MinecraftServer server,String name,boolean op){super(name,op);field_71135_a=new NetHandlerPlayServer(server,this);}
	/**
	 * Changes only the dimension number; the game also moves the player into the other world.
	 */
	public void func_71027_c(int dimension){field_71093_bK=dimension;MinecraftServer.print(func_70005_c_()+" went through a portal to dim "+dimension);}
}
