/*
 * Registers the mod's attachment types on the mod event bus it is given when the mod is
 * constructed.
 */
package net.mcreator.bdm;

import net.neoforged.fml.common.Mod;
import net.neoforged.bus.api.IEventBus;

import net.mcreator.bdm.network.BdmModVariables;

@Mod("bdm")
public class BdmMod {
	public BdmMod(IEventBus modEventBus) {
		BdmModVariables.ATTACHMENT_TYPES.register(modEventBus);
	}
}
