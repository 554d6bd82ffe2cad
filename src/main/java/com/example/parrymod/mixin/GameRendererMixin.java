package com.example.parrymod.mixin;

import com.example.parrymod.ClientParryHandler;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4184;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Injects into GameRenderer's FOV computation (method_3196) to apply a transient
 * FOV punch during the post-parry camera shake. The vanilla method computes and
 * returns the FOV value; that return value is reduced while ClientParryHandler is active.
 *
 * Also drives ClientParryHandler.tick() once per client tick (GameRenderer.tick, method_3182).
 */
@Environment(EnvType.CLIENT)
@Mixin(class_757.class)
public abstract class GameRendererMixin {

    /**
     * After the normal FOV is computed, subtract a punch value proportional
     * to the current shake intensity (up to 8 degrees).
     */
    @Inject(method = "method_3196", at = @At("RETURN"), cancellable = true)
    private void parrymod$applyFovPunch(
            class_4184 camera,
            float tickProgress,
            boolean changingFov,
            CallbackInfoReturnable<Float> cir) {

        if (!ClientParryHandler.isActive()) return;

        // At full intensity the FOV narrows by 8 degrees; with 4 steps left it narrows by 0.5 × 8
        // = 4.
        float punch = ClientParryHandler.getIntensity() * 8.0f;
        cir.setReturnValue(cir.getReturnValue() - punch);
    }

    // The countdown follows game ticks, not FOV computations (several per frame), so the shake
    // lasts 8 ticks at any frame rate.
    @Inject(method = "method_3182", at = @At("HEAD"))
    private void parrymod$tickShake(CallbackInfo ci) {
        ClientParryHandler.tick();
    }
}
