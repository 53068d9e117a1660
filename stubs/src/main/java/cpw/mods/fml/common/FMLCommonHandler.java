// Stand-in for the game server's API: the loader's handler, which holds the bus of the cpw...gameevent events.
package cpw.mods.fml.common;

import cpw.mods.fml.common.eventhandler.EventBus;

public class FMLCommonHandler {
	private static final FMLCommonHandler INSTANCE=new FMLCommonHandler();
	private final EventBus bus=new EventBus();
	public static FMLCommonHandler instance(){return INSTANCE;}
	public EventBus bus(){return bus;}
}
