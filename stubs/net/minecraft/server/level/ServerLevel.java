// Stand-in for Minecraft's ServerLevel: keeps the particles it is asked to send until the server prints them.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ServerLevel extends Level {
	public final MinecraftServer server;
	public final List<String> particles = new ArrayList<>();

	public ServerLevel(MinecraftServer server) {
		this.server = server;
	}

	public int sendParticles(Object type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
		particles.add(type + " " + new Vec3(x, y, z));
		return count;
	}
}
