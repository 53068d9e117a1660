// Stand-in for the game server's API: the event of a starting server, where mods register their commands.
package cpw.mods.fml.common.event;

import net.minecraft.command.ICommand;
import net.minecraft.server.MinecraftServer;

public class FMLServerStartingEvent {
	private final MinecraftServer server;
	public FMLServerStartingEvent(MinecraftServer server){this.server=server;}
	public MinecraftServer getServer(){return server;}
	/**
	 * Maps the name only; the game's command handler also maps each alias.
	 */
	public void registerServerCommand(ICommand command){server.commands.put(command.func_71517_b(),command);}
}
