// Stand-in for the Minecraft client.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
	/**
	 * Never null here, unlike the game's instance before startup.
	 */
	private static final Minecraft INSTANCE = new Minecraft();
	public LocalPlayer player;
	public ClientLevel level;

	public static Minecraft getInstance() {
		return INSTANCE;
	}
}
