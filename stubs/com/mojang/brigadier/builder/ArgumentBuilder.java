// Stand-in for Brigadier's literal and argument builders, as one node class.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import java.util.*;
import java.util.function.*;

public class ArgumentBuilder<S> {
	public final String name;
	public final ArgumentType<?> type; // null for a literal
	public final List<ArgumentBuilder<S>> children = new ArrayList<>();
	public Predicate<S> requirement = s -> true;
	public Command<S> command;

	public ArgumentBuilder(String name, ArgumentType<?> type) { this.name = name; this.type = type; }
	/**
	 * Children with the same name stay separate here, whereas Brigadier merges them into one node.
	 */
	public ArgumentBuilder<S> then(ArgumentBuilder<S> child) { children.add(child); return this; }
	public ArgumentBuilder<S> requires(Predicate<S> requirement) { this.requirement = requirement; return this; }
	public ArgumentBuilder<S> executes(Command<S> command) { this.command = command; return this; }
	public interface Command<S> { int run(CommandContext<S> context) throws com.mojang.brigadier.exceptions.CommandSyntaxException; }
}
