// Stand-in for Minecraft's PacketCodec (class_9139).
package net.minecraft;

public interface class_9139<B, V> {
    V decode(B buf);

    void encode(B buf, V value);

    // The unit codec: writes nothing and always decodes to the given value.
    static <B, V> class_9139<B, V> method_56431(V value) {
        return new class_9139<>() {
            public V decode(B buf) { return value; }

            public void encode(B buf, V v) {}
        };
    }
}
