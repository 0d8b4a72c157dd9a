// Example host, a stand-in for the game and Fabric Loader: starts the mod, ticks once and prints one HUD frame.
package net.minecraft.client.main;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;

public class Main {
	public static void main(String[] args) throws Exception {
		// Starts only the first class listed in the last "client" array, where Fabric Loader
		// starts every listed client entrypoint.
		String entrypoint = new String(Main.class.getResourceAsStream("/fabric.mod.json").readAllBytes()).replaceAll("(?s).*\"client\"\\s*:\\s*\\[\\s*\"([^\"]+)\".*", "$1");
		((ClientModInitializer) Class.forName(entrypoint).getDeclaredConstructor().newInstance()).onInitializeClient();

		Minecraft minecraft = Minecraft.getInstance();
		List<AbstractClientPlayer> players = new ArrayList<>();
		for (String arg : args) {
			String[] parts = arg.split(":");
			if (arg.equals("K")) {
				KeyMapping.click(75);
			} else if (players.isEmpty()) {
				minecraft.player = new LocalPlayer(parts[0], Double.parseDouble(parts[1]), Double.parseDouble(parts[2]), Double.parseDouble(parts[3]), parts.length > 4 ? Float.parseFloat(parts[4]) : 0.0F);
				players.add(minecraft.player);
			} else {
				players.add(new AbstractClientPlayer(parts[0], Double.parseDouble(parts[1]), Double.parseDouble(parts[2]), Double.parseDouble(parts[3]), 0.0F));
			}
		}
		minecraft.level = new ClientLevel(players);

		ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.accept(minecraft));
		GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
		// Elements get null for their DeltaTracker, where the game passes its frame timing.
		HudElementRegistry.ELEMENTS.values().forEach(element -> element.accept(graphics, null));
		graphics.lines.forEach(System.out::println);
	}
}
