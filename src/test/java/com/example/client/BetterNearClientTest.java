/*
 * Checks a HUD list of nearby players: each case sets the shared client's player and level, runs
 * every registered HUD element against a recording GuiGraphicsExtractor and compares the recorded
 * lines. The mod is set up once. Its HUD element, tick listener and key mapping stay in static
 * lists that every test shares, so a scale changed by key presses carries into later frames.
 */
package com.example.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BetterNearClientTest {
	private static final LocalPlayer ME = new LocalPlayer("Me", 0, 64, 0, 0);

	@BeforeAll
	static void start() {
		new BetterNearClient().onInitializeClient();
	}

	private static List<String> frame(LocalPlayer self, ClientLevel level) {
		Minecraft.getInstance().player = self;
		Minecraft.getInstance().level = level;
		GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
		HudElementRegistry.ELEMENTS.values().forEach(element -> element.accept(graphics, null));
		return graphics.lines;
	}

	// The texts below the title, without positions, which follow the scale.
	private static String texts(LocalPlayer self, AbstractClientPlayer... others) {
		List<AbstractClientPlayer> players = new ArrayList<>(List.of(others));
		players.add(self);
		// Lines read "text x,y color string", and a split limit of four keeps any spaces inside
		// the string at index 3. This player is added to the level too, so the mod must leave it
		// out itself.
		return frame(self, new ClientLevel(players)).stream().filter(line -> line.startsWith("text ")).skip(2).map(line -> line.split(" ", 4)[3]).collect(Collectors.joining("|"));
	}

	private static AbstractClientPlayer player(String name, double x, double y, double z) {
		return new AbstractClientPlayer(name, x, y, z, 0);
	}

	@Test
	void drawsTheOtherPlayersNearestFirst() {
		// Alice is passed second but sorts first by distance. With yaw 0 facing +Z, Alice ahead
		// gets ↑ and Bob at -X gets →.
		assertEquals("Alice|30m|↑|Bob|40m|→|All players in range", texts(ME, player("Bob", -40, 64, 0), player("Alice", 0, 64, 30)));
		// Reuses the level that texts just set; Alice's skin is recorded twice from 8x8 regions.
		assertEquals(2, frame(ME, Minecraft.getInstance().level).stream().filter(line -> line.endsWith("8x8 ffffffff minecraft:skins/alice")).count());
	}

	@Test
	void theCapKeepsTheNearestSevenAndTheFooterCountsTheRest() {
		AbstractClientPlayer[] others = new AbstractClientPlayer[8];
		String rows = "";
		for (int i = 1; i <= 8; i++) {
			// Filled nearest-last, so the order shown must come from sorting. Pi is 3i up and 4i
			// along z, so 5i away, e.g. P2 at 10m, which shows that height counts.
			others[8 - i] = player("P" + i, 0, 64 + 3 * i, 4 * i);
			rows += i <= 7 ? "P" + i + "|" + 5 * i + "m|↑|" : "";
		}
		assertEquals(rows + "+(1) players in range", texts(ME, others));
	}

	@Test
	void leavesOutThisPlayerAndPlayersBeyondRangeAndCutsLongNames() {
		AbstractClientPlayer far = player("Far", 0, 64, 50001);
		// A player at exactly 50000 is still listed, while Far at 50001 is not. The ten-letter
		// name is cut to nine.
		assertEquals("Maximilia|50000m|→|All players in range", texts(ME, player("Maximilian", -50000, 64, 0), far));
		assertEquals("No players in range", texts(ME, far));
	}

	// Yaw -630 faces as 90 does, -X, two turns away.
	@Test
	void theArrowTurnsWithThisPlayersYaw() {
		// NW is about 70.7 away yet shows 71m, so distances are not truncated.
		assertEquals("W|10m|↑|S|20m|←|E|30m|↓|N|40m|→|NW|71m|↗|All players in range", texts(new LocalPlayer("Me", 0, 64, 0, -630),
			player("W", -10, 64, 0), player("S", 0, 64, 20), player("E", 30, 64, 0), player("N", 0, 64, -40), player("NW", -50, 64, -50)));
	}

	@Test
	void drawsNothingWithoutAPlayerOrAWorld() {
		assertEquals(List.of(), frame(null, new ClientLevel(List.of(ME))));
		assertEquals(List.of(), frame(ME, null));
	}

	// Works from the scale it finds; eight presses bring it back there.
	@Test
	void eachPressOfKStepsTheScaleAndItWrapsAfterTwo() {
		// The title sits at x 17 before scaling, so its recorded x over 17 gives the scale.
		float start = titleX() / 17;
		press(1);
		assertEquals(start == 2.0F ? 0.25F : start + 0.25F, titleX() / 17);
		// Seven clicks followed by one tick move seven steps, so each tick consumes every pending
		// click.
		press(7);
		assertEquals(start, titleX() / 17);
	}

	private static void press(int times) {
		for (int i = 0; i < times; i++) {
			KeyMapping.click(75);
		}
		ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.accept(Minecraft.getInstance()));
	}

	private static float titleX() {
		return Float.parseFloat(frame(ME, new ClientLevel(List.of(ME))).stream().filter(line -> line.endsWith("BETTER NEAR")).findFirst().get().split("[ ,]")[1]);
	}
}
