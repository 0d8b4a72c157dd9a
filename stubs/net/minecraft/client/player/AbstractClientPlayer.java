// Stand-in for Minecraft's client-side player.
package net.minecraft.client.player;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class AbstractClientPlayer {
	private final String name;
	private final double x;
	private final double y;
	private final double z;
	private final float yaw;

	public AbstractClientPlayer(String name, double x, double y, double z, float yaw) {
		this.name = name;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
	}

	public Component getName() {
		return Component.literal(name);
	}

	public double getX() {
		return x;
	}

	public double getZ() {
		return z;
	}

	public float getYRot() {
		return yaw;
	}

	public double distanceToSqr(AbstractClientPlayer other) {
		double dx = x - other.x;
		double dy = y - other.y;
		double dz = z - other.z;
		return dx * dx + dy * dy + dz * dz;
	}

	public Skin getSkin() {
		// The path is built from the lowercased name, where the game keys downloaded skins by
		// hash.
		return new Skin(new Texture(Identifier.fromNamespaceAndPath("minecraft", "skins/" + name.toLowerCase())));
	}

	public record Skin(Texture body) {
	}

	public record Texture(Identifier texturePath) {
	}
}
