// Stand-in for Minecraft's ParticleType (class_2396); a simple type is its own effect.
package net.minecraft;

public record class_2396(String id) implements class_2394 {}
