// Stand-in for Minecraft's GUI text drawing.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public interface ActiveTextCollector {
	void accept(int x, int y, Component text);
}
