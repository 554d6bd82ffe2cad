// Stand-in for Minecraft's GameRenderer (class_757).
package net.minecraft;

public class class_757 {
    public float fovSetting = 70.0F;

    public float method_3196(class_4184 camera, float tickProgress, boolean changingFov) { return fovSetting; }

    // Called once per client tick.
    public void method_3182() {}
}
