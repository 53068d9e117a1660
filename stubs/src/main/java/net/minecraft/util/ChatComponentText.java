// Stand-in for the game server's API: a plain chat message.
package net.minecraft.util;

/**
 * toString gives the bare text in this stub, unlike the game's class, which returns a debug form
 * that also lists style and siblings.
 */
public class ChatComponentText implements IChatComponent {
	private final String text;
	public ChatComponentText(String text){this.text=text;}
	public String toString(){return text;}
}
