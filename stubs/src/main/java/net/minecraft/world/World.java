// Stand-in for the game server's API: a world of one dimension: its blocks (air where nothing is set) and its dropped items.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;

public class World {
	public final WorldProvider field_73011_w;
	public final List<Entity> field_72996_f=new ArrayList<Entity>();
	private final Map<String,Block> blocks=new HashMap<String,Block>();
	public World(int dimension){field_73011_w=new WorldProvider(dimension);}
	public Block func_147439_a(int x,int y,int z){Block b=blocks.get(x+" "+y+" "+z);return b==null?Block.named("air"):b;}
	/**
	 * Always 0 in this stub, whatever the block, unlike the game, which returns the stored
	 * metadata.
	 */
	public int func_72805_g(int x,int y,int z){return 0;}
	public void func_147468_f(int x,int y,int z){set(x,y,z,Block.named("air"));MinecraftServer.print("block "+x+" "+y+" "+z+" is now air");}
	public void set(int x,int y,int z,Block block){blocks.put(x+" "+y+" "+z,block);}
}
