/*
 * Stores the command's double argument named bdm as the entity's assigned role in its player
 * variables, then marks those variables for syncing.
 */
package net.mcreator.bdm.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.mcreator.bdm.network.BdmModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.Entity;

public class RoleProcedureProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		// With no entity there is no attachment to write, so nothing changes.
		if (entity == null)
			return;
		{
			BdmModVariables.PlayerVariables _vars = entity.getData(BdmModVariables.PLAYER_VARIABLES);
			_vars.assignedRole = DoubleArgumentType.getDouble(arguments, "bdm");
			_vars.markSyncDirty();
		}
	}
}
