// Stand-in for the game server's API: an explosion; Detonate carries the blocks it is about to remove.
package net.minecraftforge.event.world;

import java.util.List;
import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.world.ChunkPosition;
import net.minecraft.world.World;

public class ExplosionEvent extends Event {
	/**
	 * Forge's event also holds the Explosion itself; this stub keeps only the world.
	 */
	public final World world;
	public ExplosionEvent(World world){this.world=world;}
	public static class Detonate extends ExplosionEvent {
		private final List<ChunkPosition> affectedBlocks;
		public Detonate(World world,List<ChunkPosition> affectedBlocks){super(world);this.affectedBlocks=affectedBlocks;}
		public List<ChunkPosition> getAffectedBlocks(){return affectedBlocks;}
	}
}
