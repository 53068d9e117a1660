// Stand-in for the game server's API: the base of every event; any event here may be canceled.
package cpw.mods.fml.common.eventhandler;

public class Event {
	private boolean canceled;
	public boolean isCanceled(){return canceled;}
	/**
	 * Forge throws here for an event not marked cancelable.
	 */
	public void setCanceled(boolean canceled){this.canceled=canceled;}
}
