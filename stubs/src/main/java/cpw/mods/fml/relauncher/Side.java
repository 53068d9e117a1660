// Stand-in for the game server's API: the side of a connection.
package cpw.mods.fml.relauncher;

public enum Side { CLIENT, SERVER }
