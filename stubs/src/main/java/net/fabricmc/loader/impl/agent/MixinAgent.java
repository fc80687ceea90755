// Stand-in for Fabric Loader's mixin launch: a java agent that hands the mods' mixin configs to Mixin
// and passes every class through Mixin's transformer as it loads; keeps every failure for the start.
package net.fabricmc.loader.impl.agent;

import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.Config;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinAgent {
    private static final String[] SKIP = {"java/", "jdk/", "sun/", "com/sun/", "org/spongepowered/",
            "com/llamalad7/mixinextras/", "org/objectweb/asm/", "com/google/", "org/slf4j/", "org/junit/",
            "org/apache/maven/", "net/fabricmc/loader/impl/agent/"};
    private static final List<String> ERRORS = new ArrayList<>();
    private static final List<Config> CONFIGS = new ArrayList<>();
    private static volatile boolean installed;

    private MixinAgent() {
    }

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        MixinBootstrap.init();
        for (String config : FabricLoaderImpl.INSTANCE.mixinConfigs()) {
            Mixins.addConfiguration(config);
        }
        CONFIGS.addAll(Mixins.getConfigs());
        IMixinTransformer transformer = MixinService.factory.createTransformer();
        MixinExtrasBootstrap.init();
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || name == null) {
                    return null;
                }
                for (String prefix : SKIP) {
                    if (name.startsWith(prefix)) {
                        return null;
                    }
                }
                try {
                    return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                } catch (Throwable t) {
                    StringBuilder text = new StringBuilder(name + ": " + t);
                    for (Throwable c = t.getCause(); c != null; c = c.getCause()) {
                        text.append("\n    caused by ").append(c);
                    }
                    error(text.toString(), true);
                    return null;
                }
            }
        });
        installed = true;
    }

    public static boolean installed() {
        return installed;
    }

    static void error(String text, boolean print) {
        synchronized (ERRORS) {
            ERRORS.add(text);
        }
        if (print) {
            System.err.println("[mixin agent] " + text);
        }
    }

    /** The mixin configs handed to Mixin. */
    public static List<Config> configs() {
        return CONFIGS;
    }

    /** Every transform error and every error Mixin logged so far. */
    public static List<String> errors() {
        synchronized (ERRORS) {
            return List.copyOf(ERRORS);
        }
    }
}
