// Stand-in for Forge's Loader: finds the @Mod classes in the class path's directories, constructs them,
// sets their @SidedProxy fields for the side and posts FMLPostInitializationEvent to their event handlers.
package net.minecraftforge.fml.common;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.*;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;

public class Loader {
    private static final Set<String> modIds = new HashSet<>();

    public static boolean isModLoaded(String modid) {
        return modIds.contains(modid);
    }

    public static void loadMods(Side side) throws Exception {
        ClassLoader loader = Loader.class.getClassLoader();
        // Vanilla biomes are registered before any mod is.
        Class.forName("net.minecraft.init.Biomes", true, loader);
        List<Object> mods = new ArrayList<>();
        for (URL source : Launch.classLoader.getSources()) {
            Path root = Paths.get(source.toURI());
            // Jar sources are skipped, unlike Forge, which also finds mods inside jar files.
            if (!Files.isDirectory(root)) continue;
            List<Path> classFiles;
            try (Stream<Path> files = Files.walk(root)) {
                classFiles = files.filter(file -> file.toString().endsWith(".class")).sorted().collect(Collectors.toList());
            }
            for (Path file : classFiles) {
                if (!new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1).contains("Lnet/minecraftforge/fml/common/Mod;")) continue;
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
                Class<?> modClass = Class.forName(name, true, loader);
                Mod mod = modClass.getAnnotation(Mod.class);
                if (mod == null) continue;
                modIds.add(mod.modid());
                for (Field field : modClass.getFields()) {
                    SidedProxy proxy = field.getAnnotation(SidedProxy.class);
                    if (proxy != null) field.set(null, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide(), true, loader).newInstance());
                }
                mods.add(modClass.newInstance());
            }
        }
        // Only post-initialization handlers run, unlike Forge, which also fires pre-initialization
        // and initialization events first.
        for (Object mod : mods) {
            for (Method method : mod.getClass().getMethods()) {
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == FMLPostInitializationEvent.class)
                    method.invoke(mod, new FMLPostInitializationEvent());
            }
        }
    }
}
