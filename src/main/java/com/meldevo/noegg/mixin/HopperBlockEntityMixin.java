/*
 * Keeps eggs from being moved by class_2614's method_11260 while the guard is on. The injection
 * runs before the original body and, for an egg stack, cancels it and returns the stack it was
 * given.
 */
package com.meldevo.noegg.mixin;

import com.meldevo.noegg.ContainerEggScanner;
import com.meldevo.noegg.EggGuardState;

import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_2350;
import net.minecraft.class_2614;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2614.class)
public abstract class HopperBlockEntityMixin {
    @Inject(method = "method_11260(Lnet/minecraft/class_1263;Lnet/minecraft/class_1263;Lnet/minecraft/class_1799;Lnet/minecraft/class_2350;)Lnet/minecraft/class_1799;",
            at = @At("HEAD"), cancellable = true)
    private static void noeggincontainers$blockEggTransfer(class_1263 from, class_1263 to,
                                                           class_1799 stack, class_2350 side,
                                                           CallbackInfoReturnable<class_1799> cir) {
        // Non-egg stacks, and eggs while the guard is off, fall through to the original transfer.
        // An egg's stack is returned unchanged and nothing is placed in to.
        if (EggGuardState.isEnabled() && ContainerEggScanner.isEgg(stack)) {
            cir.setReturnValue(stack);
        }
    }
}
