// Stand-in for NeoForge's PacketDistributor.
package net.neoforged.neoforge.network;

import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor {
	/**
	 * Hands over the bare payload; NeoForge wraps it in a packet.
	 */
	public static void sendToPlayer(ServerPlayer player, net.minecraft.network.protocol.common.custom.CustomPacketPayload payload) { player.connection.send(payload); }
}
