// Stand-in for Minecraft's Entity, with NeoForge's data attachments; velocity is not applied.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.INBTSerializable;
import static net.neoforged.neoforge.registries.NeoForgeRegistries.Keys.ATTACHMENT_TYPES;

public class Entity {
	private final Level level;
	private final UUID uuid;
	private Vec3 position = new Vec3(0, 0, 0), deltaMovement = position;
	public boolean hurtMarked;
	private CompoundTag persistentData = new CompoundTag();
	private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

	public Entity(Level level, UUID uuid) { this.level = level; this.uuid = uuid; }
	public Level level() { return level; }
	public UUID getUUID() { return uuid; }
	public Vec3 position() { return position; }
	public double getX() { return position.x; }
	public double getY() { return position.y; }
	public double getZ() { return position.z; }
	public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
	public Vec3 getDeltaMovement() { return deltaMovement; }
	public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
	public Direction getDirection() { return Direction.SOUTH; } // yaw 0, which nothing turns here
	public CompoundTag getPersistentData() { return persistentData; }

	@SuppressWarnings("unchecked")
	public <T> T getData(Supplier<AttachmentType<T>> type) { return (T) attachments.computeIfAbsent(type.get(), t -> t.defaultValue.get()); }

	public CompoundTag save() {
		CompoundTag tag = new CompoundTag();
		tag.put("NeoForgeData", persistentData);
		ATTACHMENT_TYPES.forEach((id, type) -> {
			// Attachments are written at the top level under their ids with a null provider, while
			// NeoForge nests them in a neoforge:attachments tag.
			if (attachments.get(type) instanceof INBTSerializable<?> value)
				tag.put(id, value.serializeNBT(null));
		});
		return tag;
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	public void load(CompoundTag tag) {
		persistentData = tag.getCompound("NeoForgeData");
		ATTACHMENT_TYPES.forEach((id, type) -> {
			if (tag.containsKey(id))
				((INBTSerializable) getData(() -> (AttachmentType) type)).deserializeNBT(null, tag.get(id));
		});
	}
}
