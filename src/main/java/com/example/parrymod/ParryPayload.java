package com.example.parrymod;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Marker packet sent from the server to the player who landed a parry.
 * The server triggers all sound and particle effects directly.
 * This packet exists solely to trigger the client-side camera shake visual.
 *
 * Server → Client only.
 */
public record ParryPayload() implements class_8710 {

    /** Unique packet identifier — namespace: parrymod, path: parry_fx */
    public static final class_8710.class_9154<ParryPayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655(ParryMod.MOD_ID, "parry_fx"));

    /** Codec — ParryPayload carries no data, so encode/decode are no-ops */
    public static final class_9139<class_9129, ParryPayload> CODEC =
            class_9139.method_56431(new ParryPayload());

    /**
     * Returns the same ID that ParryMod registers with CODEC and that ParryModClient listens on.
     * The codec always yields one shared instance, which works because the record holds no state.
     */
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
