/*
 * Checks the parry through the vanilla hit method: a swinging server player holding a
 * field_42611-tagged stack sends the arrow back along their look, owned by them and critical. They
 * lose no health, and the world records sounds and particles. The client shake then jitters the
 * camera and narrows the FOV, and a hit missing any one condition stays plain. Each test first
 * drains the handler's static shake.
 */
package com.example.parrymod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.parrymod.mixin.PersistentProjectileEntityAccessor;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1665;
import net.minecraft.class_1667;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3489;
import net.minecraft.class_3966;
import net.minecraft.class_4184;
import net.minecraft.class_757;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Runs under the loader stand-in (Surefire's -javaagent), so the mixins are applied and the entrypoints were called.
class ParryModTest {

    /**
     * JUnit's per-test instance gives each test a fresh world.
     */
    private final class_3218 world = new class_3218();

    @BeforeEach
    void endShake() {
        while (ClientParryHandler.isActive()) ClientParryHandler.tick();
    }

    private class_3222 swingingSwordPlayer() {
        class_3222 player = new class_3222(world);
        player.mainHand = new class_1799(class_3489.field_42611);
        player.swingProgress = 0.5F;
        // Yaw 30 and pitch -10 make all three look components non-zero.
        player.yaw = 30.0F;
        player.pitch = -10.0F;
        return player;
    }

    @Test
    void arrowHittingSwingingSwordPlayerIsParried() {
        class_3222 player = swingingSwordPlayer();
        class_1667 arrow = new class_1667(world);
        // Damage 4 keeps the expected 6 apart from the default 2.
        arrow.method_7438(4.0);

        arrow.method_7454(new class_3966(player));

        class_243 look = player.method_5720();
        // With yaw 30 and pitch -10 the look is about (-0.492, 0.174, 0.853), so the arrow should
        // leave at about (-1.231, 0.434, 2.132).
        assertEquals(look.field_1352 * 2.5, arrow.velocity.field_1352, 1e-9);
        assertEquals(look.field_1351 * 2.5, arrow.velocity.field_1351, 1e-9);
        assertEquals(look.field_1350 * 2.5, arrow.velocity.field_1350, 1e-9);
        assertSame(player, arrow.owner);
        assertTrue(arrow.critical);
        assertEquals(6.0, ((PersistentProjectileEntityAccessor) arrow).parrymod$getDamage());
        // Still 20: the base hit never subtracted damage.
        assertEquals(20.0F, player.health);
        assertEquals(List.of("field_15213", "field_15150", "field_14706"),
                world.sounds.stream().map(sound -> sound.split(" ")[0]).toList());
        assertEquals(4, world.particles.size());
        // The tint is ARGB: opaque white, not transparent.
        assertTrue(world.particles.get(1).contains("color=" + 0xFFFFFFFF));
        // The send reaches the client receiver within the same call.
        assertTrue(ClientParryHandler.isActive());
    }

    @Test
    void parryShakesCameraAndNarrowsFovUntilShakeEnds() {
        class_3222 player = swingingSwordPlayer();
        class_4184 camera = new class_4184();
        class_757 renderer = new class_757();
        new class_1667(world).method_7454(new class_3966(player));
        // The tick between the parries shows that the second one restarts the shake rather than
        // continuing it.
        renderer.method_3182();
        // A new parry restarts the shake at full strength.
        new class_1667(world).method_7454(new class_3966(player));

        boolean jittered = false;
        for (float expectedFov = 62.0F; expectedFov < 70.0F; expectedFov++) {
            camera.method_19321(player);
            // Needs only one frame whose rotation differs from the player's.
            jittered |= camera.yaw != player.yaw || camera.pitch != player.pitch;
            // Two frames in one tick: the countdown follows ticks, not FOV computations.
            assertEquals(expectedFov, renderer.method_3196(camera, 1.0F, false));
            assertEquals(expectedFov, renderer.method_3196(camera, 1.0F, false));
            renderer.method_3182();
        }
        assertTrue(jittered);

        camera.method_19321(player);
        assertEquals(70.0F, renderer.method_3196(camera, 1.0F, false));
        assertEquals(player.yaw, camera.yaw);
        assertEquals(player.pitch, camera.pitch);
    }

    @Test
    void vanillaHitProceedsWhenNoParryApplies() {
        // Each target fails exactly one condition: not a player, empty hand, zero swing progress.
        class_1309 notAPlayer = new class_1309(world);
        notAPlayer.mainHand = new class_1799(class_3489.field_42611);
        notAPlayer.swingProgress = 0.5F;
        class_3222 noSword = swingingSwordPlayer();
        noSword.mainHand = new class_1799();
        class_3222 notSwinging = swingingSwordPlayer();
        notSwinging.swingProgress = 0.0F;

        assertVanillaHit(new class_1667(world), notAPlayer);
        assertVanillaHit(new class_1667(world), noSword);
        assertVanillaHit(new class_1667(world), notSwinging);
        // Qualifying player, but a client-side world.
        assertVanillaHit(new class_1667(new class_1937(true)), swingingSwordPlayer());
        assertVanillaHit(new class_1665(world), swingingSwordPlayer());
        // No case may record sounds or particles or start a shake.
        assertTrue(world.sounds.isEmpty());
        assertTrue(world.particles.isEmpty());
        assertFalse(ClientParryHandler.isActive());
    }

    /**
     * A plain hit subtracts the default 2, so health goes from 20 to 18, leaving owner, critical
     * flag and velocity as built.
     */
    private static void assertVanillaHit(class_1665 projectile, class_1309 target) {
        projectile.method_7454(new class_3966(target));
        assertEquals(18.0F, target.health);
        assertNull(projectile.owner);
        assertFalse(projectile.critical);
        assertEquals(0.0, projectile.velocity.field_1350);
        assertEquals(2.0, ((PersistentProjectileEntityAccessor) projectile).parrymod$getDamage());
    }
}
