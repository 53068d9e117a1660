// Stand-in for the game server's API: a player's connection, which moves and kicks the player.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class NetHandlerPlayServer {
	private final MinecraftServer server; private final EntityPlayerMP player;
	public NetHandlerPlayServer(MinecraftServer server,EntityPlayerMP player){this.server=server;this.player=player;}
	/**
	 * Only sets fields and prints; the real server also sends the client its new position.
	 */
	public void func_147364_a(double x,double y,double z,float yaw,float pitch){player.field_70165_t=x;player.field_70163_u=y;player.field_70161_v=z;player.field_70177_z=yaw;player.field_70125_A=pitch;MinecraftServer.print(player.func_70005_c_()+" moved to "+x+" "+y+" "+z+" (dim "+player.field_71093_bK+")");}
	public void func_147360_c(String reason){server.disconnect(player,"kicked: "+reason);}
}
