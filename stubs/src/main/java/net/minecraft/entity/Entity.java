// Stand-in for the game server's API: a thing in a world, with its position, dimension and id.
package net.minecraft.entity;

import java.util.UUID;

public class Entity {
	public double field_70165_t,field_70163_u,field_70161_v;
	public float field_70177_z,field_70125_A;
	public int field_71093_bK;
	public boolean sneaking;
	private final UUID id;
	public Entity(UUID id){this.id=id;}
	public UUID func_110124_au(){return id;}
	public boolean func_70093_af(){return sneaking;}
}
