// Stand-in for Brigadier's CommandSyntaxException: a typed line that does not parse, with where it stopped.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    // For example "Unknown or incomplete command, see below for error" and "foo<--[HERE]".
    public CommandSyntaxException(String message, String input, int cursor) {
        super(message + "\n" + input.substring(Math.max(0, cursor - 10), cursor) + "<--[HERE]");
    }
}
