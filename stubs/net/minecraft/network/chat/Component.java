// Stand-in for Minecraft's text component.
package net.minecraft.network.chat;

import java.util.function.UnaryOperator;

public record Component(String text, Style style) {
	public static Component literal(String text) {
		return new Component(text, new Style(-1));
	}

	public Component withStyle(UnaryOperator<Style> operator) {
		return new Component(text, operator.apply(style));
	}

	/**
	 * Returns itself, not the game's FormattedCharSequence.
	 */
	public Component getVisualOrderText() {
		return this;
	}

	public String getString() {
		return text;
	}
}
