// Stand-in for NeoForge's DeferredRegister: its entries are created and put in the registry when it is registered on the mod bus.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
	private final Map<String, Object> registry;
	private final String namespace;
	private final Map<String, Supplier<?>> entries = new LinkedHashMap<>();

	private DeferredRegister(Map<String, Object> registry, String namespace) {
		this.registry = registry;
		this.namespace = namespace;
	}

	public static <T> DeferredRegister<T> create(Map<String, Object> registry, String namespace) {
		return new DeferredRegister<>(registry, namespace);
	}

	@SuppressWarnings("unchecked")
	public <I extends T> Supplier<I> register(String name, Supplier<? extends I> supplier) {
		String id = namespace + ":" + name;
		entries.put(id, supplier);
		return () -> {
			if (!registry.containsKey(id))
				throw new IllegalStateException("Registry object not present: " + id);
			return (I) registry.get(id);
		};
	}

	public void register(IEventBus modEventBus) {
		entries.forEach((id, supplier) -> registry.put(id, supplier.get()));
	}
}
