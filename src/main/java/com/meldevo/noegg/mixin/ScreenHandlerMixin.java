/*
 * Hooks method_7595 of class_1703 so that, while the guard is on, an egg held on the cursor goes
 * into the player's own inventory before the original method runs. The cursor is read and written
 * through the shadowed getter and setter.
 */
package com.meldevo.noegg.mixin;

import com.meldevo.noegg.ContainerEggScanner;
import com.meldevo.noegg.EggGuardState;

import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1703.class)
public abstract class ScreenHandlerMixin {
    @Shadow
    public abstract class_1799 method_34255();

    @Shadow
    public abstract void method_34254(class_1799 stack);

    /**
     * Before the screen closes for a server player, an egg on the cursor is cleared, then
     * handed to the player's inventory.
     */
    @Inject(method = "method_7595", at = @At("HEAD"))
    private void noeggincontainers$rescueCursorEgg(class_1657 player, CallbackInfo ci) {
        // Other player types, or the guard being off, leave the cursor to the original method.
        if (!EggGuardState.isEnabled() || !(player instanceof class_3222)) {
            return;
        }

        class_1799 cursor = this.method_34255();
        if (ContainerEggScanner.isEgg(cursor)) {
            // The cursor is emptied before the insert so the original body, which runs next, finds
            // no egg there; the local still refers to the stack being handed over.
            this.method_34254(class_1799.field_8037);
            player.method_31548().method_7398(cursor);
        }
    }
}
