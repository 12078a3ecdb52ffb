// Stand-in for Minecraft's ServerPlayer, in offline mode.
package net.minecraft.server.level;

import java.util.UUID;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public class ServerPlayer extends net.minecraft.world.entity.Entity {
	public final MinecraftServer server;
	public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(this);
	private final String name;

	public ServerPlayer(MinecraftServer server, String name) {
		super(server.overworld(), UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()));
		this.server = server;
		this.name = name;
	}

	public String getScoreboardName() { return name; }
	public ServerLevel serverLevel() { return (ServerLevel) level(); }
	/**
	 * Sends the bare component, where Minecraft wraps it in a system chat packet.
	 */
	public void sendSystemMessage(net.minecraft.network.chat.Component message) { connection.send(message); }
}
