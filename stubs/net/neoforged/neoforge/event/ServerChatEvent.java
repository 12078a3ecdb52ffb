// Stand-in for NeoForge's ServerChatEvent.
package net.neoforged.neoforge.event;

import net.minecraft.server.level.ServerPlayer;

public class ServerChatEvent extends net.neoforged.bus.api.Event implements net.neoforged.bus.api.ICancellableEvent {
	private final ServerPlayer player;

	/**
	 * Carries no message, unlike NeoForge's event, which holds the chat text.
	 */
	public ServerChatEvent(ServerPlayer player) { this.player = player; }
	public ServerPlayer getPlayer() { return player; }
}
