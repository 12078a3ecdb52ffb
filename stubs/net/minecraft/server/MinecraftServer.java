// Stand-in for Minecraft's dedicated server, run by the README's console lines.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import de.maxhenkel.voicechat.Voicechat;
import java.util.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.*;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import static net.neoforged.neoforge.common.NeoForge.EVENT_BUS;

public class MinecraftServer {
	private final ServerLevel overworld = new ServerLevel(this);
	private final PlayerList playerList = new PlayerList();
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
	private final Map<String, CompoundTag> saved = new HashMap<>();
	private Set<UUID> muted = Set.of();

	public MinecraftServer() { EVENT_BUS.post(new RegisterCommandsEvent(dispatcher)); }
	public ServerLevel overworld() { return overworld; }
	public PlayerList getPlayerList() { return playerList; }

	public void console(String line) {
		String[] words = line.split(" ", 3);
		ServerPlayer player = playerList.getPlayerByName(words.length > 1 ? words[1] : "");
		switch (line.startsWith("/") ? "/" : words[0]) {
		case "/" -> command(line, null, 4);
		case "as" -> command(words[2], player, 0);
		case "join" -> {
			player = new ServerPlayer(this, words[1]);
			player.load(saved.getOrDefault(words[1], new CompoundTag()));
			playerList.getPlayers().add(player);
			// Only PlayerLoggedInEvent is posted, and saved data comes from the in-memory map
			// filled by leave; a real login reads player data from disk and fires more events.
			EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		}
		case "leave" -> {
			saved.put(words[1], player.save());
			playerList.getPlayers().remove(player);
		}
		case "tp" -> {
			String[] xyz = words[2].split(" ");
			player.setPos(Double.parseDouble(xyz[0]), Double.parseDouble(xyz[1]), Double.parseDouble(xyz[2]));
		}
		case "chat" -> {
			if (!EVENT_BUS.post(new ServerChatEvent(player)).isCanceled())
				for (ServerPlayer other : playerList.getPlayers())
					other.sendSystemMessage(Component.literal("<" + words[1] + "> " + words[2]));
		}
		case "tick" -> {
			for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--)
				tick();
		}
		default -> System.out.println("Unknown console line: " + line);
		}
	}

	private void command(String command, Entity entity, int permission) {
		try {
			dispatcher.execute(command.substring(1), new CommandSourceStack(this, permission, entity == null ? new Vec3(0, 0, 0) : entity.position()));
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}
	}

	private void tick() {
		overworld.gameTime++;
		// Only PlayerTickEvent.Post goes out, once per player; NeoForge also posts Pre and server
		// tick events.
		for (ServerPlayer player : List.copyOf(playerList.getPlayers()))
			EVENT_BUS.post(new PlayerTickEvent.Post(player));
		List<String> points = overworld.particles;
		if (!points.isEmpty())
			System.out.println("particles: " + points.size() + ", first " + points.get(0) + ", last " + points.get(points.size() - 1));
		points.clear();
		if (Voicechat.SERVER_API != null && !Voicechat.SERVER_API.muted.equals(muted)) {
			muted = Set.copyOf(Voicechat.SERVER_API.muted);
			System.out.println("voice chat muted: " + playerList.getPlayers().stream().filter(p -> muted.contains(p.getUUID())).map(ServerPlayer::getScoreboardName).toList());
		}
	}
}
