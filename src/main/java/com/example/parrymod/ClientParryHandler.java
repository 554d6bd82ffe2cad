package com.example.parrymod;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Handles client-side camera shake logic.
 * This class only loads on the client — never on a dedicated server.
 *
 * The shake works like this:
 *   1. When ParryPayload arrives from the server, triggerCameraShake() is called.
 *   2. While active, CameraMixin reads getIntensity() and applies a random
 *      rotation offset to the camera, and GameRendererMixin narrows the FOV.
 *   3. GameRendererMixin counts the timer down; once it reaches 0 no shake happens.
 */
@Environment(EnvType.CLIENT)
public final class ClientParryHandler {

    // Counts down on each client tick; drives the shake curve
    private static int shakeTicks = 0;

    // Shake lasts for 8 countdown steps
    private static final int MAX_SHAKE_TICKS = 8;

    private ClientParryHandler() {}

    /**
     * Starts or restarts the camera shake.
     * Called on the client thread via client.execute() when ParryPayload arrives.
     */
    public static void triggerCameraShake() {
        // Restarting rather than adding means a parry during an ongoing shake resets it to full
        // strength instead of stacking.
        shakeTicks = MAX_SHAKE_TICKS;
    }

    /**
     * Returns the current shake intensity from 0.0 (no shake) to 1.0 (peak shake).
     * Used by CameraMixin and GameRendererMixin to scale their effects.
     */
    public static float getIntensity() {
        // Falls linearly from 1.0 toward 0.125 as the countdown runs; for example, 4 steps left
        // gives 4 / 8 = 0.5.
        return (float) shakeTicks / MAX_SHAKE_TICKS;
    }

    /** Returns true if the shake is currently active. */
    public static boolean isActive() {
        return shakeTicks > 0;
    }

    /**
     * Called from GameRendererMixin once per client tick.
     * Decrements the shake timer.
     */
    public static void tick() {
        // Stops at 0, so getIntensity() never goes negative and isActive() stays false until the
        // next trigger.
        if (shakeTicks > 0) shakeTicks--;
    }
}
