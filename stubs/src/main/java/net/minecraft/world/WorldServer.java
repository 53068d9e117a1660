// Stand-in for the game server's API: a world on the server.
package net.minecraft.world;

public class WorldServer extends World { public WorldServer(int dimension){super(dimension);} }
