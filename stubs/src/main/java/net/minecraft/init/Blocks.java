// Stand-in for the game server's API: the blocks the mod names: the two logs.
package net.minecraft.init;

import net.minecraft.block.Block;

public class Blocks {
	public static final Block field_150364_r=Block.named("log");
	public static final Block field_150363_s=Block.named("log2");
}
