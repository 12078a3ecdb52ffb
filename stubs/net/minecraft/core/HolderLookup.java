// Stand-in for Minecraft's HolderLookup: the registry access handed to saving code, empty here.
package net.minecraft.core;

public interface HolderLookup {
	interface Provider {
	}
}
