/*
 * Plays one parry and prints the outcome: a server player holding a field_42611-tagged stack
 * mid-swing takes an arrow hit, then the arrow's state, the player's health and the world's
 * recorded sounds and particles are printed. Camera and renderer are then stepped one tick per
 * frame until the FOV is back at the setting. Last, a player with an empty hand takes a second
 * arrow for comparison.
 */
import com.example.parrymod.mixin.PersistentProjectileEntityAccessor;

import net.minecraft.class_1667;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3489;
import net.minecraft.class_3966;
import net.minecraft.class_4184;
import net.minecraft.class_757;

/** The host's part: a server world, an arrow at a parrying player, the client frames, then a vanilla hit. */
public class ParryExample {
    public static void main(String[] args) {
        class_3218 world = new class_3218();
        class_3222 player = new class_3222(world);
        player.eyeHeight = 1.62F;
        player.yaw = 30.0F;
        player.pitch = -10.0F;
        player.mainHand = new class_1799(class_3489.field_42611);
        player.swingProgress = 0.3F;
        class_1667 arrow = new class_1667(world);
        arrow.z = 1.0;
        arrow.y = 1.5;
        arrow.method_7454(new class_3966(player));

        System.out.println("Parry: arrow velocity " + arrow.velocity + ", owner is player " + (arrow.owner == player)
                + ", critical " + arrow.critical + ", damage " + ((PersistentProjectileEntityAccessor) arrow).parrymod$getDamage());
        System.out.println("Player health " + player.health);
        world.sounds.forEach(s -> System.out.println("Sound " + s));
        world.particles.forEach(p -> System.out.println("Particle " + p));

        class_4184 camera = new class_4184();
        class_757 renderer = new class_757();
        // There is no bound, so the loop ends only when the FOV equals fovSetting; with the FOV
        // the test expects (62 right after a parry, then one more per tick) that means frames 1 to
        // 9, ending at 70.
        for (int frame = 1; ; frame++) {
            camera.method_19321(player);
            float fov = renderer.method_3196(camera, 1.0F, true);
            System.out.printf("Frame %d: FOV %.1f, camera yaw %.2f pitch %.2f%n", frame, fov, camera.yaw, camera.pitch);
            if (fov == renderer.fovSetting) break;
            renderer.method_3182(); // one frame per client tick here
        }

        class_3222 unarmed = new class_3222(world);
        class_1667 second = new class_1667(world);
        // Empty hand and zero swing progress, so the default damage 2 applies: health goes from 20
        // to 18 and the owner stays null.
        second.method_7454(new class_3966(unarmed));
        System.out.println("Vanilla hit on a player without a sword: health " + unarmed.health + ", arrow owner " + second.owner);
    }
}
