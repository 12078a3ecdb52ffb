// Stand-in for NeoForge's registries: the attachment type registry, by id; its key is the registry itself here.
package net.neoforged.neoforge.registries;

import java.util.Map;
import java.util.TreeMap;

public class NeoForgeRegistries {
	public static final Map<String, Object> ATTACHMENT_TYPES = new TreeMap<>();

	public static class Keys {
		public static final Map<String, Object> ATTACHMENT_TYPES = NeoForgeRegistries.ATTACHMENT_TYPES;
	}
}
