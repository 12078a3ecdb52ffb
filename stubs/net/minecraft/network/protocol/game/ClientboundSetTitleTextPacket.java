// Stand-in for Minecraft's title packet.
package net.minecraft.network.protocol.game;

public record ClientboundSetTitleTextPacket(net.minecraft.network.chat.Component text) {
}
