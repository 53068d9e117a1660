// Stand-in for the game server's API: a chat line; canceled, nobody sees it.
package net.minecraftforge.event;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.entity.player.EntityPlayerMP;

public class ServerChatEvent extends Event {
	/**
	 * No message or component in this stub, unlike Forge's event, which carries the chat text.
	 */
	public final EntityPlayerMP player;
	public ServerChatEvent(EntityPlayerMP player){this.player=player;}
}
