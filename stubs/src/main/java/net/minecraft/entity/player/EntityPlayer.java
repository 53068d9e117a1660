// Stand-in for the game server's API: a player: a command sender with an inventory and an ender chest.
package net.minecraft.entity.player;

import java.util.UUID;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.IInventory;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.IChatComponent;

public class EntityPlayer extends EntityLivingBase implements ICommandSender {
	private final String name; private final boolean op;
	public final IInventory field_71071_by=new Container("inventory");
	private final IInventory enderChest=new Container("ender chest");
	public EntityPlayer(String name,boolean op){super(UUID.nameUUIDFromBytes(name.toLowerCase().getBytes()));this.name=name;this.op=op;}
	public String func_70005_c_(){return name;}
	public IInventory func_71005_bN(){return enderChest;}
	public void func_71007_a(IInventory container){MinecraftServer.print(name+" opened "+container);}
	public void func_71028_bD(){held=null;MinecraftServer.print(name+" held item broke");}
	public void func_82142_c(boolean invisible){MinecraftServer.print(name+" invisible "+invisible);}
	public void func_145747_a(IChatComponent message){MinecraftServer.tell(name,message);}
	/**
	 * Ignores level and command, so an op may run anything and others nothing; the game's server
	 * player compares its op level with the level asked.
	 */
	public boolean func_70003_b(int level,String command){return op;}
	private class Container implements IInventory {
		private final String what;
		Container(String what){this.what=what;}
		public String toString(){return name+"'s "+what;}
	}
}
