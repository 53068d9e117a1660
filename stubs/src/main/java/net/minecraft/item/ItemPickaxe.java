// Stand-in for the game server's API: a pickaxe.
package net.minecraft.item;

public class ItemPickaxe extends Item { public ItemPickaxe(){super(true);} }
