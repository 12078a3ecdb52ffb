/*
 * Registers the command bdm with a player target and a numeric argument also named bdm, limited to
 * double values from 0 to 3 inclusive. Only sources with permission level 2 or higher can run it.
 * On execution, the command context and the resolved entity are passed to
 * RoleProcedureProcedure.execute, which does the actual work.
 */
package net.mcreator.bdm.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.mcreator.bdm.procedures.RoleProcedureProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.util.FakePlayerFactory;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber
public class RoleCommandCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// The requires check runs before argument parsing, so sources below level 2 cannot see or
		// run any part of the command.
		event.getDispatcher()
				.register(Commands.literal("bdm").requires(s -> s.hasPermission(2)).then(Commands
						.argument("player", EntityArgument.player())
						.then(Commands.argument("bdm", DoubleArgumentType.doubleArg(0, 3)).executes(arguments -> {
							Level world = arguments.getSource().getUnsidedLevel();
							double x = arguments.getSource().getPosition().x();
							double y = arguments.getSource().getPosition().y();
							double z = arguments.getSource().getPosition().z();

							// If the player argument matches nobody, the command fails. If the
							// entity is null on a ServerLevel, a fake player is used.
							Entity entity = EntityArgument.getEntity(arguments, "player");
							if (entity == null && world instanceof ServerLevel level)
								entity = FakePlayerFactory.getMinecraft(level);

							Direction direction = Direction.DOWN;
							if (entity != null)
								direction = entity.getDirection();

							// The whole context is passed, so the procedure reads the player and
							// number arguments itself.
							RoleProcedureProcedure.execute(arguments, entity);
							// Returns 0 as the command result no matter what the procedure did.
							return 0;
						}))));
	}
}
