// Stand-in for Minecraft's dedicated server: one level, the online players, saved players, commands, and the console lines of the README.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import de.maxhenkel.voicechat.Voicechat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.ServerChatEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class MinecraftServer {
	private final ServerLevel overworld = new ServerLevel(this);
	private final PlayerList playerList = new PlayerList();
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
	private final Map<String, CompoundTag> saved = new HashMap<>();
	private Set<UUID> muted = Set.of();

	public MinecraftServer() {
		NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
	}

	public ServerLevel overworld() {
		return overworld;
	}

	public PlayerList getPlayerList() {
		return playerList;
	}

	public void console(String line) {
		String[] words = line.trim().split(" +", 3);
		ServerPlayer player = words.length > 1 ? playerList.getPlayerByName(words[1]) : null;
		if (line.startsWith("/")) {
			command(line.substring(1), new CommandSourceStack(this, null, 4, new Vec3(0, 0, 0)));
		} else if (words[0].equals("join")) {
			player = new ServerPlayer(this, words[1]);
			if (saved.containsKey(words[1]))
				player.load(saved.get(words[1]));
			playerList.getPlayers().add(player);
			NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		} else if (words[0].equals("leave")) {
			saved.put(player.getScoreboardName(), player.save());
			playerList.getPlayers().remove(player);
		} else if (words[0].equals("tp")) {
			String[] xyz = words[2].split(" +");
			player.setPos(Double.parseDouble(xyz[0]), Double.parseDouble(xyz[1]), Double.parseDouble(xyz[2]));
		} else if (words[0].equals("tick")) {
			for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--)
				tick();
		} else if (words[0].equals("chat")) {
			if (!NeoForge.EVENT_BUS.post(new ServerChatEvent(player)).isCanceled())
				for (ServerPlayer other : playerList.getPlayers())
					other.sendSystemMessage(Component.literal("<" + player.getScoreboardName() + "> " + words[2]));
		} else if (words[0].equals("as")) {
			command(words[2].substring(1), new CommandSourceStack(this, player, 0, new Vec3(player.getX(), player.getY(), player.getZ())));
		} else {
			System.out.println("Unknown console line: " + line);
		}
	}

	private void command(String command, CommandSourceStack source) {
		try {
			dispatcher.execute(command, source);
		} catch (CommandSyntaxException e) {
			System.out.println(e.getMessage());
		}
	}

	private void tick() {
		overworld.gameTime++;
		for (ServerPlayer player : List.copyOf(playerList.getPlayers()))
			NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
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
