package com.example.parrymod;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;

/**
 * Common (server + client) entry point.
 * Registers ParryPayload so the server can send it.
 */
public class ParryMod implements ModInitializer {

    public static final String MOD_ID = "parrymod";

    @Override
    public void onInitialize() {
        // This entry point runs on both sides, so the payload type is known to both the sending
        // server and the receiving client.
        PayloadTypeRegistry.playS2C().register(ParryPayload.ID, ParryPayload.CODEC);
    }
}
