// Stand-in for NeoForge's AttachmentType: how a holder's value is first made.
package net.neoforged.neoforge.attachment;

import java.util.function.Supplier;
import net.neoforged.neoforge.common.util.INBTSerializable;

public final class AttachmentType<T> {
	public final Supplier<T> defaultValue;
	public boolean copyOnDeath;

	private AttachmentType(Supplier<T> defaultValue) {
		this.defaultValue = defaultValue;
	}

	public static <S extends INBTSerializable<?>> Builder<S> serializable(Supplier<S> defaultValue) {
		return new Builder<>(new AttachmentType<>(defaultValue));
	}

	public static class Builder<T> {
		private final AttachmentType<T> type;

		private Builder(AttachmentType<T> type) {
			this.type = type;
		}

		public Builder<T> copyOnDeath() {
			type.copyOnDeath = true;
			return this;
		}

		public AttachmentType<T> build() {
			return type;
		}
	}
}
