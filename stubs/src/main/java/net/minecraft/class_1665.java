// Stand-in for Minecraft's PersistentProjectileEntity (class_1665).
package net.minecraft;

public class class_1665 extends class_1297 {
    private double field_7571 = 2.0;
    public class_1297 owner;
    public boolean critical;

    public class_1665(class_1937 world) { super(world); }

    public void method_7432(class_1297 owner) { this.owner = owner; }

    public void method_7439(boolean critical) { this.critical = critical; }

    public void method_7438(double damage) { field_7571 = damage; }

    // The vanilla entity hit: a struck living entity takes the arrow's damage.
    public void method_7454(class_3966 hitResult) {
        if (hitResult.method_17782() instanceof class_1309 living) living.health -= (float) field_7571;
    }
}
