// Stand-in for Minecraft's player of this client.
package net.minecraft.client.player;

public class LocalPlayer extends AbstractClientPlayer {
	public LocalPlayer(String name, double x, double y, double z, float yaw) {
		super(name, x, y, z, yaw);
	}
}
