// Stand-in for the game server's API: the base of commands.
package net.minecraft.command;

/**
 * Empty here; the game's CommandBase supplies a permission check by level.
 */
public abstract class CommandBase implements ICommand {}
