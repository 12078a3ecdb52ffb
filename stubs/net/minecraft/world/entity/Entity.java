// Stand-in for Minecraft's Entity with NeoForge's persistent data and data attachments; velocity is kept, not applied.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class Entity {
	private final Level level;
	private final UUID uuid;
	private Vec3 position = new Vec3(0, 0, 0);
	private Vec3 deltaMovement = new Vec3(0, 0, 0);
	public boolean hurtMarked;
	private CompoundTag persistentData = new CompoundTag();
	private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

	public Entity(Level level, UUID uuid) {
		this.level = level;
		this.uuid = uuid;
	}

	public Level level() {
		return level;
	}

	public UUID getUUID() {
		return uuid;
	}

	public double getX() {
		return position.x;
	}

	public double getY() {
		return position.y;
	}

	public double getZ() {
		return position.z;
	}

	public void setPos(double x, double y, double z) {
		position = new Vec3(x, y, z);
	}

	public Vec3 getDeltaMovement() {
		return deltaMovement;
	}

	public void setDeltaMovement(double x, double y, double z) {
		deltaMovement = new Vec3(x, y, z);
	}

	public Direction getDirection() {
		return Direction.SOUTH; // nothing turns an entity here, and yaw 0 faces south
	}

	public CompoundTag getPersistentData() {
		return persistentData;
	}

	@SuppressWarnings("unchecked")
	public <T> T getData(Supplier<AttachmentType<T>> type) {
		return (T) attachments.computeIfAbsent(type.get(), t -> t.defaultValue.get());
	}

	public CompoundTag save() {
		CompoundTag tag = new CompoundTag(), saved = new CompoundTag();
		NeoForgeRegistries.ATTACHMENT_TYPES.forEach((id, type) -> {
			if (attachments.get(type) instanceof INBTSerializable<?> value)
				saved.put(id, value.serializeNBT(null));
		});
		tag.put("NeoForgeData", persistentData);
		tag.put("neoforge:attachments", saved);
		return tag;
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	public void load(CompoundTag tag) {
		persistentData = tag.getCompound("NeoForgeData");
		CompoundTag saved = tag.getCompound("neoforge:attachments");
		for (String id : saved.getAllKeys()) {
			AttachmentType<?> type = (AttachmentType<?>) NeoForgeRegistries.ATTACHMENT_TYPES.get(id);
			INBTSerializable value = (INBTSerializable) type.defaultValue.get();
			value.deserializeNBT(null, saved.get(id));
			attachments.put(type, value);
		}
	}
}
