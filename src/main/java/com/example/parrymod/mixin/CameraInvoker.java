package com.example.parrymod.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4184;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Invoker mixin exposing Camera.setRotation(float yaw, float pitch).
 *
 * Used by {@link CameraMixin} to perform the setRotation call it redirects,
 * with or without the shake offsets added.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_4184.class)
public interface CameraInvoker {

    /**
     * Calls Camera.setRotation(yaw, pitch) directly.
     */
    @Invoker("method_19325")
    void parrymod$invokeSetRotation(float yaw, float pitch);
}
