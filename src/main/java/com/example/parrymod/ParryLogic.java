package com.example.parrymod;

import com.example.parrymod.mixin.PersistentProjectileEntityAccessor;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1667;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3489;
import net.minecraft.class_3966;
import net.minecraft.class_9381;

/**
 * Server-side parry logic.
 * Called from PersistentProjectileEntityMixin when an arrow hits an entity.
 *
 * When a player holding a tagged weapon in the main hand is mid-swing, the arrow is:
 *   - Sent off along the player's look direction at 2.5x the look vector
 *   - Given the parrying player as its owner
 *   - Marked as critical
 *   - Given 1.5x its previous damage
 * Three sounds and several particle bursts are played, and the player's client
 * is told to start the camera shake.
 */
public final class ParryLogic {

    private ParryLogic() {}

    /**
     * Attempts to parry a projectile hitting a player.
     *
     * @param projectile The arrow that hit the entity
     * @param hitResult  The hit result, which carries the struck entity
     * @return true if the projectile was successfully parried (caller should cancel())
     */
    public static boolean tryParry(class_1667 projectile,
                                    class_3966 hitResult) {

        // Only server players can parry.
        if (!(hitResult.method_17782() instanceof class_3222 serverPlayer)) return false;

        // Only parry with a tagged weapon in the main hand
        class_1799 mainHand = serverPlayer.method_6047();
        // Any other item returns before the arrow is touched, so the vanilla hit proceeds.
        if (!mainHand.method_31573(class_3489.field_42611)) return false;

        // Only parry while the swing is in progress
        if (serverPlayer.method_6055(0.0F) <= 0.0F) return false;

        // Every check has passed, so from here the arrow is always changed and true is returned.
        // Every earlier false return leaves it untouched.
        class_243 look = serverPlayer.method_5720();

        // Read before method_7438 overwrites it, so the multiplier applies to the current value;
        // for example, 2.0 becomes 3.0. Parrying the same arrow again compounds it, 2.0 becomes
        // 3.0 then 4.5.
        double damage = ((PersistentProjectileEntityAccessor) projectile).parrymod$getDamage();

        // Send the arrow along the player's look direction.
        projectile.method_18799(look.method_1021(2.5));

        // The parrying player now owns the arrow.
        projectile.method_7432(serverPlayer);

        // Marks the projectile as a critical hit
        projectile.method_7439(true);

        // Deflected arrows carry 1.5x damage
        projectile.method_7438(damage * 1.5);

        // Sounds: playSound(null, x, y, z, sound, category, volume, pitch), layered at the player
        class_3218 serverWorld = serverPlayer.method_51469();
        // All three sounds share the player's position; only the sound, volume and pitch differ
        // between them.
        serverWorld.method_43128(
                null,
                serverPlayer.method_23317(), serverPlayer.method_23318(), serverPlayer.method_23321(),
                class_3417.field_15213,
                class_3419.field_15248,
                1.0f,   // volume
                1.4f    // pitch
        );
        serverWorld.method_43128(
                null,
                serverPlayer.method_23317(), serverPlayer.method_23318(), serverPlayer.method_23321(),
                class_3417.field_15150.comp_349(),
                class_3419.field_15248,
                0.8f,   // volume
                0.8f    // pitch
        );
        serverWorld.method_43128(
                null,
                serverPlayer.method_23317(), serverPlayer.method_23318(), serverPlayer.method_23321(),
                class_3417.field_14706,
                class_3419.field_15248,
                0.7f,   // volume
                1.5f    // pitch
        );

        // Particles — one block in front of the player's eyes
        class_243 parryOrigin = serverPlayer.method_33571().method_1019(look);
        // A count of 1 with zero offsets and zero speed places one particle exactly at the origin
        // instead of scattering it.
        serverWorld.method_65096(class_2398.field_11227,
                parryOrigin.field_1352, parryOrigin.field_1351, parryOrigin.field_1350,
                1, 0, 0, 0, 0);

        // A single white-tinted particle at the arrow; the tint is ARGB, so it needs full alpha.
        int arrowTint = 0xFFFFFFFF;
        serverWorld.method_65096(
                class_9381.method_58256(class_2398.field_17909, arrowTint),
                projectile.method_23317(), projectile.method_23318(), projectile.method_23321(),
                1, 0.0D, 0.0D, 0.0D, 0.0D);

        // Burst of particles around the arrow
        serverWorld.method_65096(
                class_2398.field_11208,
                projectile.method_23317(), projectile.method_23318(), projectile.method_23321(),
                30, 0.2, 0.2, 0.2, 0.50);
        // A few more particles around the arrow
        serverWorld.method_65096(
                class_2398.field_11239,
                projectile.method_23317(), projectile.method_23318(), projectile.method_23321(),
                4, 0.1, 0.1, 0.1, 0.1);

        // The parrying player's client plays the camera shake.
        ServerPlayNetworking.send(serverPlayer, new ParryPayload());

        // True makes the mixin cancel the vanilla hit handling, so this hit does not reach the
        // player.
        return true;
    }
}
