// Stand-in for Minecraft's ParticleTypes (class_2398).
package net.minecraft;

public class class_2398 {
    /**
     * Unregistered records here, unlike Minecraft's registered particle types.
     */
    public static final class_2396 field_11227 = new class_2396("field_11227");
    public static final class_2396 field_11208 = new class_2396("field_11208");
    public static final class_2396 field_11239 = new class_2396("field_11239");
    public static final class_2396 field_17909 = new class_2396("field_17909");
}
