// Stand-in for NeoForge's PlayerEvent and its login event.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.Entity;

public abstract class PlayerEvent extends net.neoforged.bus.api.Event {
	private final Entity player;

	protected PlayerEvent(Entity player) { this.player = player; }
	/**
	 * Returns Entity, where NeoForge's returns Player.
	 */
	public Entity getEntity() { return player; }

	public static class PlayerLoggedInEvent extends PlayerEvent {
		public PlayerLoggedInEvent(Entity player) { super(player); }
	}
}
