// Stand-in for Minecraft's client Camera: only the field that the mixin accessor targets.
package net.minecraft.client;

public class Camera {
	private boolean detached;
}
