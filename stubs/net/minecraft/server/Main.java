// Stand-in for Minecraft's server start: loads the mod as NeoForge does.
package net.minecraft.server;

import java.io.File;
import java.nio.file.*;
import java.util.Scanner;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.common.NeoForge;

public class Main {
	private static boolean loaded;

	public static MinecraftServer start() throws Exception {
		if (!loaded) {
			loaded = true;
			Path root = Path.of(Main.class.getProtectionDomain().getCodeSource().getLocation().toURI());
			IEventBus modBus = BusBuilder.builder().build();
			for (Path file : Files.walk(root).sorted().toList())
				if (file.toString().endsWith(".class")) {
					Class<?> c = Class.forName(root.relativize(file).toString().replace(".class", "").replace(File.separatorChar, '.'), false, Main.class.getClassLoader());
					if (c.isAnnotationPresent(Mod.class))
						c.getConstructor(IEventBus.class).newInstance(modBus);
					if (c.isAnnotationPresent(EventBusSubscriber.class))
						NeoForge.EVENT_BUS.register(c);
				}
		}
		return new MinecraftServer();
	}

	public static void main(String[] args) throws Exception {
		MinecraftServer server = start();
		// Reads and runs console lines from standard input, whereas Minecraft's Main boots a full
		// dedicated server.
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			String line = in.nextLine();
			System.out.println("> " + line);
			try {
				server.console(line);
			} catch (RuntimeException e) {
				System.out.println("Bad console line: " + e);
			}
		}
	}
}
