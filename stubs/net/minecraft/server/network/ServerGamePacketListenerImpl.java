// Stand-in for Minecraft's player connection: keeps and prints what the player is sent; a payload's saved data is shown as it would be encoded.
package net.minecraft.server.network;

import java.lang.reflect.RecordComponent;
import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.common.util.INBTSerializable;

public class ServerGamePacketListenerImpl {
	private final ServerPlayer player;
	public final List<Object> sent = new ArrayList<>();

	public ServerGamePacketListenerImpl(ServerPlayer player) {
		this.player = player;
	}

	public void send(Object packet) {
		sent.add(packet);
		System.out.println(player.getScoreboardName() + " <- " + describe(packet));
	}

	private static String describe(Object packet) {
		if (!(packet instanceof Record))
			return String.valueOf(packet);
		StringJoiner fields = new StringJoiner(", ", packet.getClass().getSimpleName() + "[", "]");
		try {
			for (RecordComponent field : packet.getClass().getRecordComponents()) {
				Object value = field.getAccessor().invoke(packet);
				fields.add(field.getName() + "=" + (value instanceof INBTSerializable<?> data ? data.serializeNBT(null) : value));
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		return fields.toString();
	}
}
