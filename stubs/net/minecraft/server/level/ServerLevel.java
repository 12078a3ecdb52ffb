// Stand-in for Minecraft's ServerLevel: keeps the particles sent until the server prints them.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.server.MinecraftServer;

public class ServerLevel extends net.minecraft.world.level.Level {
	public final MinecraftServer server;
	public final List<String> particles = new ArrayList<>();

	public ServerLevel(MinecraftServer server) { this.server = server; }

	public int sendParticles(Object type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
		particles.add(type + " " + new net.minecraft.world.phys.Vec3(x, y, z));
		return count;
	}
}
