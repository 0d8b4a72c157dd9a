// Stand-in for Fabric API's HUD registry: the elements in order.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

public class HudElementRegistry {
	/**
	 * Holds only added elements; the game's own HUD layers are absent.
	 */
	public static final Map<Identifier, BiConsumer<GuiGraphicsExtractor, DeltaTracker>> ELEMENTS = new LinkedHashMap<>();

	public static void addLast(Identifier id, BiConsumer<GuiGraphicsExtractor, DeltaTracker> element) {
		ELEMENTS.put(id, element);
	}
}
