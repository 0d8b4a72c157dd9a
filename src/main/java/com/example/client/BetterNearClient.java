/*
 * Draws a HUD panel that lists the other players within range of the local player, nearest first.
 * Each row shows the player's face, a shortened name, the rounded distance, and an eight-way arrow
 * that points relative to where the local player is facing. onInitializeClient registers
 * extractHud as a HUD callback. It also registers an end-of-tick handler that advances the shared
 * static scaleIndex when the key is pressed, and extractHud reads that index on every frame. The
 * static helpers only draw into the graphics object they are given.
 */
package com.example.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ActiveTextCollector;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class BetterNearClient implements ClientModInitializer {
	private static final Identifier HUD_ID = Identifier.fromNamespaceAndPath("betternear", "radar");
	private static final int MAX_VISIBLE_PLAYERS = 7;
	/**
	 * Players are compared by squared distance, so the check is against 50000 × 50000 = 2.5e9.
	 */
	private static final double RANGE = 50000.0D;
	private static final float[] SCALE_VALUES = new float[] {0.25F, 0.5F, 0.75F, 1.0F, 1.25F, 1.5F, 1.75F, 2.0F};
	/**
	 * Index 3 selects 1.0F, so the panel starts at its natural size.
	 */
	private static int scaleIndex = 3;

	// Key code 75 is the K key
	private static final KeyMapping SCALE_KEY = KeyMappingHelper.registerKeyMapping(
		new KeyMapping("key.betternaer.scale", InputConstants.Type.KEYSYM, 75, KeyMapping.Category.MISC)
	);

	private static final int PANEL_X = 8;
	private static final int PANEL_Y = 8;
	private static final int PANEL_WIDTH = 190;
	private static final int HEADER_HEIGHT = 20;
	private static final int ROW_HEIGHT = 18;
	private static final int FOOTER_HEIGHT = 18;

	@Override
	public void onInitializeClient() {
		HudElementRegistry.addLast(HUD_ID, this::extractHud);
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			while (SCALE_KEY.consumeClick()) {
				// The while loop drains every click queued since the last tick, so each press
				// advances one step. The modulo wraps index 7 (2.0) back to 0 (0.25).
				scaleIndex = (scaleIndex + 1) % SCALE_VALUES.length;
			}
		});
	}

	private void extractHud(GuiGraphicsExtractor graphics, DeltaTracker tickDelta) {
		Minecraft client = Minecraft.getInstance();
		LocalPlayer self = client.player;
		// This returns before pushMatrix, so there is no push left without a matching pop.
		if (self == null || client.level == null) {
			return;
		}

		graphics.pose().pushMatrix();
		float scale = SCALE_VALUES[scaleIndex];
		// The scale applies to PANEL_X and PANEL_Y too, so the panel's screen position scales
		// along with its size.
		graphics.pose().scale(scale, scale);

		List<AbstractClientPlayer> players = new ArrayList<>();
		for (AbstractClientPlayer player : client.level.players()) {
			// The reference check leaves out the local player. Comparing squared values avoids a
			// square root for each player.
			if (player != self && player.distanceToSqr(self) <= RANGE * RANGE) {
				players.add(player);
			}
		}

		players.sort(Comparator.comparingDouble(player -> player.distanceToSqr(self)));
		int visible = Math.min(MAX_VISIBLE_PLAYERS, players.size());
		int extra = players.size() - visible;
		// With 10 players in range, visible is 7 and extra is 3, so the height is 20 + 126 + 18 =
		// 164. With none, it is 38.
		int panelHeight = HEADER_HEIGHT + (visible * ROW_HEIGHT) + FOOTER_HEIGHT;

		// The darker shape is one pixel larger on each side with radius 7, so it shows as a border
		// around the inner panel.
		drawRoundedRect(graphics, PANEL_X - 1, PANEL_Y - 1, PANEL_WIDTH + 2, panelHeight + 2, 7, 0xB0202024);
		drawRoundedRect(graphics, PANEL_X, PANEL_Y, PANEL_WIDTH, panelHeight, 6, 0xA84A4D52);
		graphics.fill(PANEL_X + 7, PANEL_Y, PANEL_X + PANEL_WIDTH - 7, PANEL_Y + 2, 0xFFE58A35);
		graphics.fill(PANEL_X + 8, PANEL_Y + HEADER_HEIGHT - 1, PANEL_X + PANEL_WIDTH - 8, PANEL_Y + HEADER_HEIGHT, 0x665F636A);

		draw(graphics, "BETTER NEAR", PANEL_X + 9, PANEL_Y + 5, 0xFFF2F2F2);
		draw(graphics, "NEAR", PANEL_X + PANEL_WIDTH - 30, PANEL_Y + 6, 0xFFB9BDC3);

		for (int i = 0; i < visible; i++) {
			AbstractClientPlayer target = players.get(i);
			int rowY = PANEL_Y + HEADER_HEIGHT + (i * ROW_HEIGHT);
			// Only even rows get the tint, which stripes alternate rows.
			if ((i & 1) == 0) {
				graphics.fill(PANEL_X + 4, rowY + 1, PANEL_X + PANEL_WIDTH - 4, rowY + ROW_HEIGHT, 0x241B1C20);
			}

			double distance = Math.sqrt(target.distanceToSqr(self));
			// %.0f rounds, so 12.6 is shown as "13m".
			String distanceText = String.format("%.0fm", distance);
			String name = target.getName().getString();
			// Names are cut to 9 characters so they end before the distance column at PANEL_X +
			// 147.
			if (name.length() > 9) {
				name = name.substring(0, 9);
			}

			drawFace(graphics, target, PANEL_X + 7, rowY + 2);
			draw(graphics, name, PANEL_X + 23, rowY + 4, 0xFFF0F0F0);
			draw(graphics, distanceText, PANEL_X + 147, rowY + 4, 0xFFD5D7DB);
			draw(graphics, directionArrow(self.getYRot(), self.getX(), self.getZ(), target.getX(), target.getZ()), PANEL_X + 176, rowY + 4, 0xFFE58A35);
		}

		String footer = extra > 0 ? "+(" + extra + ") players in range" : players.isEmpty() ? "No players in range" : "All players in range";
		draw(graphics, footer, PANEL_X + 8, PANEL_Y + HEADER_HEIGHT + (visible * ROW_HEIGHT) + 3, 0xFFB9BDC3);
		graphics.pose().popMatrix();
	}

	/**
	 * Draws a rectangle with rounded corners using graphics.fill() calls.
	 */
	private static void drawRoundedRect(GuiGraphicsExtractor graphics, int x, int y, int w, int h, int cornerRadius, int color) {
		// Cross-shaped body between the corners
		graphics.fill(x + cornerRadius, y, x + w - cornerRadius, y + h, color);
		// Together with the fill above, this covers everything except a cornerRadius-sized square
		// at each corner.
		graphics.fill(x, y + cornerRadius, x + w, y + h - cornerRadius, color);
		// Four corners with rounded circular mask
		for (int dx = 0; dx < cornerRadius; dx++) {
			for (int dy = 0; dy < cornerRadius; dy++) {
				int distX = cornerRadius - dx - 1;
				int distY = cornerRadius - dy - 1;
				// Pixels are measured from the inner edge of the corner square. With radius 6,
				// pixel (0,0) gives 25 + 25 = 50 ≥ 36 and stays empty, while (0,3) gives 25 + 4 =
				// 29 and is filled. Each kept pixel is mirrored into all four corners.
				if (distX * distX + distY * distY < cornerRadius * cornerRadius) {
					graphics.fill(x + dx, y + dy, x + dx + 1, y + dy + 1, color);
					graphics.fill(x + w - dx - 1, y + dy, x + w - dx, y + dy + 1, color);
					graphics.fill(x + dx, y + h - dy - 1, x + dx + 1, y + h - dy, color);
					graphics.fill(x + w - dx - 1, y + h - dy - 1, x + w - dx, y + h - dy, color);
				}
			}
		}
	}

	private static void drawFace(GuiGraphicsExtractor graphics, AbstractClientPlayer player, int x, int y) {
		// This copies the 8x8 face region at (8,8) of the 64x64 skin and stretches it to 12x12.
		graphics.blit(RenderPipelines.GUI_TEXTURED, player.getSkin().body().texturePath(), x, y, 8.0F, 8.0F, 12, 12, 8, 8, 64, 64, -1);
		// The hat layer at (40,8) is drawn over the face at the same spot.
		graphics.blit(RenderPipelines.GUI_TEXTURED, player.getSkin().body().texturePath(), x, y, 40.0F, 8.0F, 12, 12, 8, 8, 64, 64, -1);
	}

	private static void draw(GuiGraphicsExtractor graphics, String text, int x, int y, int color) {
		ActiveTextCollector renderer = graphics.textRenderer();
		Component component = Component.literal(text).withStyle(style -> style.withColor(color));
		renderer.accept(x, y, component.getVisualOrderText());
	}

	private static String directionArrow(float yaw, double px, double pz, double tx, double tz) {
		// The atan2 angle is shifted by yaw and 90 so that 0 means straight ahead. With yaw 0 and
		// the target at +z, this gives 90 − 0 − 90 = 0, which maps to "↑".
		double angle = Math.toDegrees(Math.atan2(tz - pz, tx - px)) - yaw - 90.0D;
		// These loops bring the angle into the range [-180, 180] before it is bucketed.
		while (angle < -180.0D) {
			angle += 360.0D;
		}
		while (angle > 180.0D) {
			angle -= 360.0D;
		}

		// Each arrow covers a 45° sector centred on a multiple of 45°.
		if (angle > 22.5D && angle <= 67.5D) {
			return "↗";
		}
		if (angle > 67.5D && angle <= 112.5D) {
			return "→";
		}
		if (angle > 112.5D && angle <= 157.5D) {
			return "↘";
		}
		// The backward sector spans the ±180 wrap, so it needs an or.
		if (angle > 157.5D || angle <= -157.5D) {
			return "↓";
		}
		if (angle > -157.5D && angle <= -112.5D) {
			return "↙";
		}
		if (angle > -112.5D && angle <= -67.5D) {
			return "←";
		}
		if (angle > -67.5D && angle <= -22.5D) {
			return "↖";
		}
		// Whatever falls through is in (-22.5, 22.5], which means ahead.
		return "↑";
	}
}
