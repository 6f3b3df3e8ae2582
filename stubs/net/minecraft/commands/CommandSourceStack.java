// Stand-in for Minecraft's CommandSourceStack: who runs a command, in which world, where, at which permission level
// (0 for a player, 2 and up for an operator, 4 for the console), and where its answers go.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

public record CommandSourceStack(ServerLevel getLevel, Vec3 getPosition, int permissionLevel, Consumer<Component> output) {
    public boolean hasPermission(int level) { return permissionLevel >= level; }
    public void sendSuccess(Supplier<Component> message, boolean allowLogging) { output.accept(message.get()); }
    public void sendFailure(Component message) { output.accept(message); }
}
