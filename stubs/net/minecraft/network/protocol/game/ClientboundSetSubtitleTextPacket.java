// Stand-in for Minecraft's subtitle packet.
package net.minecraft.network.protocol.game;

public record ClientboundSetSubtitleTextPacket(net.minecraft.network.chat.Component text) {
}
