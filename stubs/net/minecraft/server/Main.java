// Stand-in for Minecraft's dedicated server start: loads the mod as NeoForge does, then reads console lines.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;

public class Main {
	private static boolean loaded;

	public static MinecraftServer start() throws Exception {
		if (!loaded) {
			loaded = true;
			Path root = Path.of(Main.class.getProtectionDomain().getCodeSource().getLocation().toURI());
			List<Class<?>> classes;
			try (Stream<Path> files = Files.walk(root)) {
				classes = files.map(f -> root.relativize(f).toString()).filter(f -> f.endsWith(".class")).sorted()
						.<Class<?>>map(f -> load(f.substring(0, f.length() - 6).replace(File.separatorChar, '.'))).toList();
			}
			IEventBus modBus = BusBuilder.builder().build();
			for (Class<?> c : classes)
				if (c.isAnnotationPresent(Mod.class))
					c.getConstructor(IEventBus.class).newInstance(modBus);
			for (Class<?> c : classes)
				if (c.isAnnotationPresent(EventBusSubscriber.class))
					NeoForge.EVENT_BUS.register(c);
		}
		return new MinecraftServer();
	}

	private static Class<?> load(String name) {
		try {
			return Class.forName(name, false, Main.class.getClassLoader());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	public static void main(String[] args) throws Exception {
		MinecraftServer server = start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			if (line.isBlank())
				continue;
			System.out.println("> " + line);
			try {
				server.console(line);
			} catch (RuntimeException e) {
				System.out.println("Bad console line: " + e);
			}
		}
	}
}
