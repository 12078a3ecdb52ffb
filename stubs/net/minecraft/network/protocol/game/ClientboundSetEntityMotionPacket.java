// Stand-in for Minecraft's motion packet: the entity's velocity when it was made.
package net.minecraft.network.protocol.game;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public record ClientboundSetEntityMotionPacket(Vec3 motion) {
	public ClientboundSetEntityMotionPacket(Entity entity) {
		this(entity.getDeltaMovement());
	}
}
