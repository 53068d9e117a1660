// Stand-in for the game server's API: a container a player can open; its name is its toString().
package net.minecraft.inventory;

public interface IInventory {}
