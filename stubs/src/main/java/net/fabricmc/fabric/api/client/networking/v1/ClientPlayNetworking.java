// Stand-in for Fabric API's ClientPlayNetworking: calls the receiver registered for a payload's id.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_310;
import net.minecraft.class_8710;

public class ClientPlayNetworking {
    private static final class_310 CLIENT = new class_310();
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> receivers = new HashMap<>();

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    /**
     * Fabric API's Context also gives the player and a response sender; this one gives only the
     * client.
     */
    public interface Context {
        class_310 client();
    }

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        return receivers.putIfAbsent(id, handler) == null;
    }

    @SuppressWarnings("unchecked")
    public static void receive(class_8710 payload) {
        var handler = (PlayPayloadHandler<class_8710>) receivers.get(payload.method_56479());
        if (handler != null) handler.receive(payload, () -> CLIENT);
    }
}
