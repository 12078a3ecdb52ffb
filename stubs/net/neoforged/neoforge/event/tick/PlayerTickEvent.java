// Stand-in for NeoForge's PlayerTickEvent.
package net.neoforged.neoforge.event.tick;

import net.minecraft.world.entity.Entity;

public abstract class PlayerTickEvent extends net.neoforged.neoforge.event.entity.player.PlayerEvent {
	protected PlayerTickEvent(Entity player) { super(player); }

	/**
	 * Only Post exists here; NeoForge also has Pre.
	 */
	public static class Post extends PlayerTickEvent {
		public Post(Entity player) { super(player); }
	}
}
