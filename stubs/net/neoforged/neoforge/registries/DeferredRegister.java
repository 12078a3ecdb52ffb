// Stand-in for NeoForge's DeferredRegister: fills the registry when registered on the mod bus.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.Supplier;

public record DeferredRegister<T>(Map<String, Object> registry, String namespace, Map<String, Supplier<?>> entries) {
	public static <T> DeferredRegister<T> create(Map<String, Object> registry, String namespace) { return new DeferredRegister<>(registry, namespace, new HashMap<>()); }

	@SuppressWarnings("unchecked")
	public <I extends T> Supplier<I> register(String name, Supplier<? extends I> supplier) {
		String id = namespace + ":" + name;
		// A repeated name replaces the entry here; NeoForge throws on a duplicate registration.
		entries.put(id, supplier);
		return () -> (I) Objects.requireNonNull(registry.get(id), "Registry object not present: " + id);
	}

	public void register(net.neoforged.bus.api.IEventBus modEventBus) { entries.forEach((id, supplier) -> registry.put(id, supplier.get())); }
}
