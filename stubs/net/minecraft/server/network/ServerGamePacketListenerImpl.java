// Stand-in for Minecraft's player connection: prints what the player is sent.
package net.minecraft.server.network;

import java.lang.reflect.RecordComponent;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.common.util.INBTSerializable;

public record ServerGamePacketListenerImpl(ServerPlayer player) {
	/**
	 * Takes any object and prints it, whereas Minecraft's send takes only packets.
	 */
	public void send(Object packet) {
		String text = String.valueOf(packet);
		try {
			if (packet instanceof CustomPacketPayload)
				for (RecordComponent field : packet.getClass().getRecordComponents())
					if (field.getAccessor().invoke(packet) instanceof INBTSerializable<?> data)
						text = packet.getClass().getSimpleName() + " " + field.getName() + "=" + data.serializeNBT(null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		System.out.println(player.getScoreboardName() + " <- " + text);
	}
}
