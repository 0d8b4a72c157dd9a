// Stand-in for Minecraft's client world.
package net.minecraft.client.multiplayer;

import java.util.List;

import net.minecraft.client.player.AbstractClientPlayer;

public record ClientLevel(List<AbstractClientPlayer> players) {
}
