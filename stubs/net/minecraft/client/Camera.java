// Stand-in for Minecraft's client Camera.
package net.minecraft.client;

public class Camera {
	private boolean detached;
}
