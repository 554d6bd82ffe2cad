package com.example.parrymod.mixin;

import com.example.parrymod.ParryLogic;

import net.minecraft.class_1665;
import net.minecraft.class_1667;
import net.minecraft.class_3966;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Intercepts PersistentProjectileEntity's entity-hit handler (method_7454) to catch
 * the moment an arrow strikes an entity. If ParryLogic.tryParry() deflects the
 * arrow, the hit is cancelled.
 *
 * Side guard: the handler is skipped on the client, so parry logic only runs
 * on the server.
 */
@Mixin(class_1665.class)
public abstract class PersistentProjectileEntityMixin {

    @Inject(method = "method_7454", at = @At("HEAD"), cancellable = true)
    private void parrymod$onEntityHit(class_3966 hitResult, CallbackInfo ci) {
        // The mixin class is not declared as a subtype of class_1665, so it is cast through Object
        // first; a direct cast is rejected.
        class_1665 projectile = (class_1665) (Object) this;

        // Only run parry logic on arrows — other projectiles are ignored
        if (!(projectile instanceof class_1667 arrow)) return;

        // Only run logic on the server.
        if (arrow.method_73183().method_8608()) return;

        // Delegate to ParryLogic; return true means parry succeeded
        if (ParryLogic.tryParry(arrow, hitResult)) {
            // The injection sits at HEAD, so cancelling skips all of the vanilla entity-hit
            // handling for this arrow.
            ci.cancel();
        }
    }
}
