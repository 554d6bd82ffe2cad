package com.example.parrymod.mixin;

import com.example.parrymod.ClientParryHandler;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4184;

import org.joml.Quaternionf;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Redirects the call to Camera.setRotation inside method_19321 so a shake
 * rotation can be added on top of the player's look direction. This keeps the
 * shake on-screen without touching the entity's real rotation.
 *
 * Shake approach:
 *   Random pitch/yaw offsets are added to the original values passed to
 *   setRotation, and a random roll is then applied to the camera's rotation
 *   quaternion.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_4184.class)
public abstract class CameraMixin {

    /*
     * Intercept setRotation and add the shake offsets while a shake is active.
     */
    @Redirect(method = "method_19321", at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/class_4184;method_19325(FF)V"))
    private void parrymod$setRotation(class_4184 camera, float yaw, float pitch) {
        // A redirect replaces the original call entirely, so it must still be made here, or the
        // camera would keep its old rotation.
        if (!ClientParryHandler.isActive()) {
            ((CameraInvoker) camera).parrymod$invokeSetRotation(yaw, pitch);
            return;
        }

        // At intensity 1.0 the strength is 2.5, giving yaw and pitch jitter within about ±1.25
        // degrees and roll within about ±2.5; half intensity halves these ranges.
        float strength = ClientParryHandler.getIntensity() * 2.5F;
        // New random values are drawn on every call, so the camera jitters from update to update
        // instead of holding a fixed tilt.
        float pitchJitter = (float) ((Math.random() - 0.5) * strength);
        float yawJitter   = (float) ((Math.random() - 0.5) * strength);
        float rollJitter  = (float) ((Math.random() - 0.5) * strength * 2.0);

        ((CameraInvoker) camera).parrymod$invokeSetRotation(yaw + yawJitter, pitch + pitchJitter);

        // Apply roll jitter directly to the rotation quaternion after setRotation has rebuilt it.
        Quaternionf q = camera.method_23767();
        // Roll goes on last because setRotation rebuilds this quaternion from yaw and pitch and
        // would discard any earlier roll.
        q.rotateZ((float) Math.toRadians(rollJitter));
    }
}
