// Stand-in for Minecraft's Camera (class_4184).
package net.minecraft;

import org.joml.Quaternionf;

public class class_4184 {
    private final Quaternionf rotation = new Quaternionf();
    public class_243 pos;
    public float yaw, pitch;

    // Follows the entity's eye and takes its rotation.
    public void method_19321(class_1297 focused) {
        pos = focused.method_33571();
        method_19325(focused.yaw, focused.pitch);
    }

    protected void method_19325(float yaw, float pitch) {
        this.yaw = yaw;
        this.pitch = pitch;
        rotation.rotationYXZ((float) Math.toRadians(-yaw), (float) Math.toRadians(pitch), 0.0F);
    }

    public Quaternionf method_23767() { return rotation; }
}
