// Stand-in for the game server's API: who types a command: a player or the console.
package net.minecraft.command;

import net.minecraft.util.IChatComponent;

public interface ICommandSender {
	void func_145747_a(IChatComponent message);
	boolean func_70003_b(int level,String command);
}
