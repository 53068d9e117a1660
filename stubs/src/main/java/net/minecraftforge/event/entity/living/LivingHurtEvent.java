// Stand-in for the game server's API: a living thing takes damage; canceled, it takes none.
package net.minecraftforge.event.entity.living;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.entity.EntityLivingBase;

public class LivingHurtEvent extends Event {
	/**
	 * No damage source in this stub, unlike Forge's event.
	 */
	public final EntityLivingBase entityLiving; public float ammount;
	public LivingHurtEvent(EntityLivingBase entityLiving,float ammount){this.entityLiving=entityLiving;this.ammount=ammount;}
}
