// Stand-in for Minecraft's Vec3d (class_243).
package net.minecraft;

public class class_243 {
    public final double field_1352, field_1351, field_1350;

    public class_243(double x, double y, double z) {
        field_1352 = x;
        field_1351 = y;
        field_1350 = z;
    }

    public class_243 method_1019(class_243 v) { return new class_243(field_1352 + v.field_1352, field_1351 + v.field_1351, field_1350 + v.field_1350); }

    public class_243 method_1021(double s) { return new class_243(field_1352 * s, field_1351 * s, field_1350 * s); }

    /**
     * Rounds to three decimals; Minecraft's Vec3d prints full precision.
     */
    @Override
    public String toString() { return String.format("(%.3f, %.3f, %.3f)", field_1352, field_1351, field_1350); }
}
