// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;

public class CommandDispatcher<S> {
	private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

	public void register(ArgumentBuilder<S> command) { root.then(command); }

	public int execute(String input, S source) throws CommandSyntaxException {
		ArgumentBuilder<S> node = root;
		Map<String, Object> arguments = new HashMap<>();
		CommandSyntaxException unknown = new CommandSyntaxException("Unknown or incomplete command: " + input);
		for (String word : input.split(" ")) {
			ArgumentBuilder<S> next = null;
			CommandSyntaxException error = unknown;
			// The first child to accept the word wins; Brigadier instead prefers a matching
			// literal and compares all argument parses.
			for (ArgumentBuilder<S> child : node.children)
				if (next == null && child.requirement.test(source))
					try {
						if (child.type != null)
							arguments.put(child.name, child.type.parse(word));
						if (child.type != null || child.name.equals(word))
							next = child;
					} catch (CommandSyntaxException e) {
						error = e;
					}
			if (next == null)
				throw error;
			node = next;
		}
		if (node.command == null)
			throw unknown;
		return node.command.run(new CommandContext<>(source, arguments));
	}
}
