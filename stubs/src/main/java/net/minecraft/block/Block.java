// Stand-in for the game server's API: a kind of block, one for each name; air is the block named "air".
package net.minecraft.block;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.world.World;

public class Block {
	private static final Map<String,Block> BY_NAME=new HashMap<String,Block>();
	private final String name;
	private Block(String name){this.name=name;}
	public static synchronized Block named(String name){Block b=BY_NAME.get(name);if(b==null){b=new Block(name);BY_NAME.put(name,b);}return b;}
	public String func_149739_a(){return name;}
	/**
	 * Any block but air drops one item here; the game's blocks drop by kind.
	 */
	public void func_149697_b(World world,int x,int y,int z,int meta,int fortune){if(this!=named("air"))new EntityItem(world,x+0.5,y+0.5,z+0.5);}
}
