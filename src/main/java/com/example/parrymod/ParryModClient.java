package com.example.parrymod;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

/**
 * Client-only entry point.
 * Listens for ParryPayload from the server and triggers the camera shake.
 */
@Environment(EnvType.CLIENT)
public class ParryModClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ClientPlayNetworking.registerGlobalReceiver(ParryPayload.ID, (payload, context) -> {
            // Hands the shake start to the client thread, where the camera and FOV mixins read
            // shakeTicks without any locking.
            context.client().execute(ClientParryHandler::triggerCameraShake);
        });
    }
}
