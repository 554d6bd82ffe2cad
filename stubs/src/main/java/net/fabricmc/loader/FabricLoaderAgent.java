// Stand-in for Fabric Loader: a Java agent that applies the mods' mixins with the real Mixin library and calls their entrypoints.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.logging.LoggerAdapterJava;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinService;
import org.spongepowered.asm.service.MixinServiceAbstract;
import org.spongepowered.asm.util.IConsumer;

public class FabricLoaderAgent extends MixinServiceAbstract implements IGlobalPropertyService, IClassBytecodeProvider {
    private static final ClassLoader GAME = ClassLoader.getSystemClassLoader();
    private final Map<IPropertyKey, Object> properties = new HashMap<>();
    private IConsumer<MixinEnvironment.Phase> phases;

    public static void premain(String args, Instrumentation inst) throws Exception {
        MixinBootstrap.init();
        // The game runs as a client with an integrated server, so both mixin arrays apply.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        List<JsonObject> mods = new ArrayList<>();
        // Mods are found only as fabric.mod.json resources on the system class path, with no
        // dependency checks; Fabric Loader also scans its mods folder and resolves dependencies
        // first.
        for (URL url : Collections.list(GAME.getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                JsonObject mod = new JsonParser().parse(reader).getAsJsonObject();
                mods.add(mod);
                // Each mixins entry must be a config name string and the array must exist; Fabric
                // Loader treats the array as optional and also accepts an object giving the config
                // and the environment it applies to.
                for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
            }
        }
        FabricLoaderAgent service = (FabricLoaderAgent) MixinService.getService();
        service.phases.accept(MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = service.getInternal(IMixinTransformerFactory.class).createTransformer();
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader != GAME) return null;
                try {
                    byte[] mixed = transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                    return mixed == bytes ? null : mixed;
                } catch (Throwable t) {
                    // The JVM would swallow this and load the class unmixed.
                    t.printStackTrace();
                    return null;
                }
            }
        });
        for (JsonObject mod : mods) {
            // Entrypoints must be plain class names with a public no-argument constructor, and
            // both the main and client arrays must exist; Fabric Loader treats them as optional
            // and also accepts method or field references and language adapters.
            for (JsonElement main : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                ((ModInitializer) Class.forName(main.getAsString()).getConstructor().newInstance()).onInitialize();
            }
        }
        for (JsonObject mod : mods) {
            for (JsonElement client : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
                ((ClientModInitializer) Class.forName(client.getAsString()).getConstructor().newInstance()).onInitializeClient();
            }
        }
    }

    @Override
    public void wire(MixinEnvironment.Phase phase, IConsumer<MixinEnvironment.Phase> phaseConsumer) {
        super.wire(phase, phaseConsumer);
        phases = phaseConsumer;
    }

    @Override
    protected ILogger createLogger(String name) { return new LoggerAdapterJava(name); }

    @Override
    public String getName() { return "parrymod loader stand-in"; }

    @Override
    public boolean isValid() { return true; }

    @Override
    public IClassProvider getClassProvider() { return null; }

    @Override
    public IClassBytecodeProvider getBytecodeProvider() { return this; }

    @Override
    public ITransformerProvider getTransformerProvider() { return null; }

    @Override
    public IClassTracker getClassTracker() { return null; }

    @Override
    public IMixinAuditTrail getAuditTrail() { return null; }

    @Override
    public Collection<String> getPlatformAgents() { return List.of(); }

    @Override
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }

    @Override
    public InputStream getResourceAsStream(String name) { return GAME.getResourceAsStream(name); }

    @Override
    public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }

    @Override
    public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException {
        return getClassNode(name, runTransformers, 0);
    }

    // Reads the class file without loading the class, which would load it unmixed.
    @Override
    public ClassNode getClassNode(String name, boolean runTransformers, int flags) throws ClassNotFoundException, IOException {
        try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) throw new ClassNotFoundException(name);
            ClassNode node = new ClassNode();
            new ClassReader(in).accept(node, flags);
            return node;
        }
    }

    private record Key(String name) implements IPropertyKey {}

    @Override
    public IPropertyKey resolveKey(String name) { return new Key(name); }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key) { return (T) properties.get(key); }

    @Override
    public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) properties.getOrDefault(key, defaultValue); }

    @Override
    public String getPropertyString(IPropertyKey key, String defaultValue) { return getProperty(key, defaultValue); }
}
