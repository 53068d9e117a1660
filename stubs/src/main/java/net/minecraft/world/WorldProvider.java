// Stand-in for the game server's API: what a world is: its dimension id.
package net.minecraft.world;

public class WorldProvider {
	public final int field_76574_g;
	public WorldProvider(int dimension){field_76574_g=dimension;}
}
