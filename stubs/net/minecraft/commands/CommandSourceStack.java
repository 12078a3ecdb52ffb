// Stand-in for Minecraft's CommandSourceStack.
package net.minecraft.commands;

import net.minecraft.server.MinecraftServer;

public record CommandSourceStack(MinecraftServer getServer, int permission, net.minecraft.world.phys.Vec3 getPosition) {
	public boolean hasPermission(int level) { return permission >= level; }
	/**
	 * Always the overworld here, not the source's own level.
	 */
	public net.minecraft.world.level.Level getUnsidedLevel() { return getServer.overworld(); }
}
