// Stand-in for Minecraft's motion packet.
package net.minecraft.network.protocol.game;

import net.minecraft.world.phys.Vec3;

public record ClientboundSetEntityMotionPacket(Vec3 motion) {
	/**
	 * Minecraft's packet also keeps the entity id and clamps the motion.
	 */
	public ClientboundSetEntityMotionPacket(net.minecraft.world.entity.Entity entity) { this(entity.getDeltaMovement()); }
}
