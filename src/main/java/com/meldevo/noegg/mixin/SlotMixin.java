package com.meldevo.noegg.mixin;

import com.meldevo.noegg.ContainerEggScanner;
import com.meldevo.noegg.EggGuardState;

import net.minecraft.class_1263;
import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1735.class)
public abstract class SlotMixin {
    @Shadow
    @Final
    public class_1263 field_7871;

    /**
     * Refuses eggs only in slots whose inventory is not a player's; player slots and all non-egg
     * stacks go through the normal check.
     */
    @Inject(method = "method_7680", at = @At("HEAD"), cancellable = true)
    private void noeggincontainers$blockDragonEgg(class_1799 stack, CallbackInfoReturnable<Boolean> cir) {
        if (EggGuardState.isEnabled() && ContainerEggScanner.isEgg(stack) && !(this.field_7871 instanceof class_1661)) {
            cir.setReturnValue(false);
        }
    }
}
