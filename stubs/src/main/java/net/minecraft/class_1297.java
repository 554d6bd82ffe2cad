// Stand-in for Minecraft's Entity (class_1297).
package net.minecraft;

public class class_1297 {
    private final class_1937 world;
    public double x, y, z;
    /**
     * Eye height is a settable field here; Minecraft takes it from the entity's pose and
     * dimensions.
     */
    public float yaw, pitch, eyeHeight;
    public class_243 velocity = new class_243(0, 0, 0);

    public class_1297(class_1937 world) { this.world = world; }

    public class_1937 method_73183() { return world; }

    public double method_23317() { return x; }

    public double method_23318() { return y; }

    public double method_23321() { return z; }

    public class_243 method_33571() { return new class_243(x, y + eyeHeight, z); }

    // Yaw 0 looks along +z and yaw 90 along -x; pitch 90 looks straight down.
    public class_243 method_5720() {
        double p = Math.toRadians(pitch), w = Math.toRadians(-yaw);
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public void method_18799(class_243 velocity) { this.velocity = velocity; }
}
