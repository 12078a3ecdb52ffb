// Stand-in for NeoForge's FakePlayerFactory.
package net.neoforged.neoforge.common.util;

import net.minecraft.server.level.*;

public class FakePlayerFactory {
	/**
	 * Makes a new player on each call; NeoForge caches one per level.
	 */
	public static ServerPlayer getMinecraft(ServerLevel level) { return new ServerPlayer(level.server, "[Minecraft]"); }
}
