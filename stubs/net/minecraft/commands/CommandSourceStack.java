// Stand-in for Minecraft's CommandSourceStack: who runs a command, where, and with what permission level.
package net.minecraft.commands;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
	private final MinecraftServer server;
	private final Entity entity;
	private final int permission;
	private final Vec3 position;

	public CommandSourceStack(MinecraftServer server, Entity entity, int permission, Vec3 position) {
		this.server = server;
		this.entity = entity;
		this.permission = permission;
		this.position = position;
	}

	public boolean hasPermission(int level) {
		return permission >= level;
	}

	public MinecraftServer getServer() {
		return server;
	}

	public Level getUnsidedLevel() {
		return server.overworld();
	}

	public Vec3 getPosition() {
		return position;
	}

	public Entity getEntity() {
		return entity;
	}
}
