// Stand-in for the game server's API: the block a player aims at.
package net.minecraft.util;

public class MovingObjectPosition {
	/**
	 * Only BLOCK exists in this stub; the game's enum also has MISS and ENTITY.
	 */
	public enum MovingObjectType { BLOCK }
	public final MovingObjectType field_72313_a=MovingObjectType.BLOCK;
	public final int field_72311_b,field_72312_c,field_72309_d;
	public MovingObjectPosition(int x,int y,int z){field_72311_b=x;field_72312_c=y;field_72309_d=z;}
}
