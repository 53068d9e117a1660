// Stand-in for the game server's API: a living thing is attacked; canceled, it is not hurt.
package net.minecraftforge.event.entity.living;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.entity.EntityLivingBase;

public class LivingAttackEvent extends Event {
	/**
	 * No damage source or amount in this stub, unlike Forge's event.
	 */
	public final EntityLivingBase entityLiving;
	public LivingAttackEvent(EntityLivingBase entityLiving){this.entityLiving=entityLiving;}
}
