// Stand-in for Minecraft's LivingEntity (class_1309).
package net.minecraft;

public class class_1309 extends class_1297 {
    public float health = 20.0F, swingProgress;
    public class_1799 mainHand = new class_1799();

    public class_1309(class_1937 world) { super(world); }

    public class_1799 method_6047() { return mainHand; }

    /**
     * Ignores tickDelta; Minecraft interpolates last and current swing progress.
     */
    public float method_6055(float tickDelta) { return swingProgress; }
}
