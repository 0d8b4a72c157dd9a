// Stand-in for Minecraft's GUI drawing: records each call, in screen coordinates.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class GuiGraphicsExtractor {
	public final List<String> lines = new ArrayList<>();
	private final Matrix3x2fStack pose = new Matrix3x2fStack(16);

	public Matrix3x2fStack pose() {
		return pose;
	}

	public void fill(int x1, int y1, int x2, int y2, int color) {
		lines.add(String.format("fill %s %s %08x", at(x1, y1), at(x2, y2), color));
	}

	/**
	 * Pipeline, u, v and texture size go unrecorded, though the game's drawing uses them.
	 */
	public void blit(String pipeline, Identifier texture, int x, int y, float u, float v, int width, int height, int regionWidth, int regionHeight, int textureWidth, int textureHeight, int color) {
		lines.add(String.format("blit %s %s %dx%d %08x %s", at(x, y), at(x + width, y + height), regionWidth, regionHeight, color, texture));
	}

	public ActiveTextCollector textRenderer() {
		return (x, y, text) -> lines.add(String.format("text %s %08x %s", at(x, y), text.style().color(), text.getString()));
	}

	private String at(int x, int y) {
		Vector2f point = pose.transformPosition(new Vector2f(x, y));
		return number(point.x) + "," + number(point.y);
	}

	private static String number(float value) {
		return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
	}
}
