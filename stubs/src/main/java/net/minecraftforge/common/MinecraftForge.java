// Stand-in for the game server's API: holds the bus of the net.minecraftforge events.
package net.minecraftforge.common;

import cpw.mods.fml.common.eventhandler.EventBus;

public class MinecraftForge {
	public static final EventBus EVENT_BUS=new EventBus();
}
