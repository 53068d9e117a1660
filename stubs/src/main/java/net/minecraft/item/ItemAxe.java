// Stand-in for the game server's API: an axe.
package net.minecraft.item;

public class ItemAxe extends Item { public ItemAxe(){super(true);} }
