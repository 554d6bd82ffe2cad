// Stand-in for Minecraft's SoundEvents (class_3417).
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_15213 = new class_3414("field_15213");
    public static final class_3414 field_14706 = new class_3414("field_14706");
    /**
     * Bare holder, not Minecraft's registered reference.
     */
    public static final class_6880<class_3414> field_15150 = new class_6880<>(new class_3414("field_15150"));
}
