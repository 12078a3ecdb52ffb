// Stand-in for NeoForge's AttachmentType.
package net.neoforged.neoforge.attachment;

import java.util.function.Supplier;

public final class AttachmentType<T> {
	public final Supplier<T> defaultValue;
	public boolean copyOnDeath;

	private AttachmentType(Supplier<T> defaultValue) { this.defaultValue = defaultValue; }
	public static <S extends net.neoforged.neoforge.common.util.INBTSerializable<?>> Builder<S> serializable(Supplier<S> defaultValue) { return new Builder<>(new AttachmentType<>(defaultValue)); }

	public record Builder<T>(AttachmentType<T> build) {
		/**
		 * Only records the flag; NeoForge copies such data on respawn.
		 */
		public Builder<T> copyOnDeath() { build.copyOnDeath = true; return this; }
	}
}
