// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.UUID;

public class CompoundTag extends java.util.LinkedHashMap<String, Object> {
	public boolean contains(String key) { return containsKey(key); }
	public CompoundTag getCompound(String key) { return get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }
	public void putDouble(String key, double value) { put(key, value); }
	public double getDouble(String key) { return get(key) instanceof Double value ? value : 0; }
	public void putBoolean(String key, boolean value) { put(key, value); }
	public boolean getBoolean(String key) { return Boolean.TRUE.equals(get(key)); }
	public void putUUID(String key, UUID value) { put(key, value); }
	/**
	 * A missing key gives null here; Minecraft's getUUID throws instead.
	 */
	public UUID getUUID(String key) { return (UUID) get(key); }
}
