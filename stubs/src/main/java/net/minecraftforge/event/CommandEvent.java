// Stand-in for the game server's API: a command about to run; canceled, it does not.
package net.minecraftforge.event;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;

public class CommandEvent extends Event {
	/**
	 * No parameters field in this stub, unlike Forge's event, which carries the command's
	 * arguments.
	 */
	public final ICommand command; public final ICommandSender sender;
	public CommandEvent(ICommand command,ICommandSender sender){this.command=command;this.sender=sender;}
}
