// Stand-in for Minecraft's ServerWorld (class_3218): records what it plays instead of sending it to clients.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3218 extends class_1937 {
    public final List<String> sounds = new ArrayList<>();
    public final List<String> particles = new ArrayList<>();

    public class_3218() { super(false); }

    public void method_43128(class_1297 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound.id() + " " + category + " volume " + volume + " pitch " + pitch + " at " + new class_243(x, y, z));
    }

    /**
     * Drops the offsets and speed, which Minecraft sends to clients with the particle packet.
     */
    public void method_65096(class_2394 effect, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(effect + " x" + count + " at " + new class_243(x, y, z));
    }
}
