// Stand-in for Brigadier's CommandDispatcher: parses a typed line word by word through the registered command tree,
// skipping nodes whose requirement the source does not meet, runs the last node's command, and completes a partial line.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.concurrent.CompletableFuture;

@SuppressWarnings("unchecked")
public class CommandDispatcher<S> {
    private static final String UNKNOWN = "Unknown or incomplete command, see below for error";
    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

    // A command registered again under the same name replaces the earlier one.
    public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) {
        root.children.removeIf(child -> child instanceof LiteralArgumentBuilder<?> literal && literal.literal.equals(command.literal));
        root.then(command);
        return command;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        ArgumentBuilder<S, ?> node = parse(input, source, context);
        if (node.command == null) throw new CommandSyntaxException(UNKNOWN, input, input.length());
        return node.command.run(context);
    }

    // Completes the last word of a line, for example "locateore ti", from the nodes that can stand there.
    public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source) throws CommandSyntaxException {
        int start = input.lastIndexOf(' ') + 1;
        CommandContext<S> context = new CommandContext<>(source);
        ArgumentBuilder<S, ?> node = start == 0 ? root : parse(input.substring(0, start - 1), source, context);
        SuggestionsBuilder builder = new SuggestionsBuilder(input, start);
        for (ArgumentBuilder<S, ?> child : node.children) {
            if (!child.requirement.test(source)) continue;
            if (child instanceof LiteralArgumentBuilder<?> literal && literal.literal.startsWith(builder.getRemaining())) builder.suggest(literal.literal);
            if (child instanceof RequiredArgumentBuilder<?, ?> argument && argument.suggestionsProvider != null) {
                ((RequiredArgumentBuilder<S, ?>) argument).suggestionsProvider.getSuggestions(context, builder).join();
            }
        }
        return builder.buildFuture();
    }

    // The node that the line's last word reaches, with the arguments read on the way put into the context.
    private ArgumentBuilder<S, ?> parse(String input, S source, CommandContext<S> context) throws CommandSyntaxException {
        ArgumentBuilder<S, ?> node = root;
        int cursor = 0;
        for (String word : input.split(" ", -1)) {
            cursor += word.length();
            node = child(node, word, source, context);
            if (node == null) throw new CommandSyntaxException(cursor == word.length() ? UNKNOWN : "Incorrect argument for command", input, cursor);
            cursor++;
        }
        return node;
    }

    private ArgumentBuilder<S, ?> child(ArgumentBuilder<S, ?> node, String word, S source, CommandContext<S> context) {
        for (ArgumentBuilder<S, ?> child : node.children) {
            if (!child.requirement.test(source)) continue;
            if (child instanceof LiteralArgumentBuilder<?> literal && literal.literal.equals(word)) return child;
            if (child instanceof RequiredArgumentBuilder<?, ?> argument && !word.isEmpty()) {
                context.putArgument(argument.name, argument.type.parse(word));
                return child;
            }
        }
        return null;
    }
}
