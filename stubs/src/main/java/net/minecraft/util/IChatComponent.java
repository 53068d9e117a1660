// Stand-in for the game server's API: a chat message; its text is its toString().
package net.minecraft.util;

/**
 * Empty in this stub, unlike the game's interface, which declares methods for text, style and
 * siblings.
 */
public interface IChatComponent {}
