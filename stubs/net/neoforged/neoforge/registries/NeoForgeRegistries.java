// Stand-in for NeoForge's registries: here a registry is its own key.
package net.neoforged.neoforge.registries;

public class NeoForgeRegistries {
	public static class Keys {
		public static final java.util.Map<String, Object> ATTACHMENT_TYPES = new java.util.TreeMap<>();
	}
}
