// Stand-in for brigadier's CommandContext.
package com.mojang.brigadier.context;

public record CommandContext<S>(S getSource) {}
