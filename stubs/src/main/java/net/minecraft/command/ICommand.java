// Stand-in for the game server's API: a command typed by a player or at the console.
package net.minecraft.command;

/**
 * Lacks the game's alias, tab completion and user name index methods.
 */
public interface ICommand {
	String func_71517_b();
	String func_71518_a(ICommandSender sender);
	boolean func_71519_b(ICommandSender sender);
	void func_71515_b(ICommandSender sender,String[] args);
}
