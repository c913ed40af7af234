package talrovio.biomeambience;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Runs the real start, as the README does, in a child JVM with the test class path (so the test mods are
 * found) and returns everything it printed.
 */
final class Start {
    static String client(String... gameArgs) throws Exception { return run("FMLTweaker", true, gameArgs); }

    static String server(String... gameArgs) throws Exception { return run("FMLServerTweaker", true, gameArgs); }

    static String run(String tweaker, boolean withMixin, String... gameArgs) throws Exception {
        String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        if (!withMixin) {
            // Without Mixin the test mods, which use the API, are left out too.
            classPath = Arrays.stream(classPath.split(File.pathSeparator)).filter(entry -> !entry.contains("sponge-mixin") && !entry.contains("test-classes")).collect(Collectors.joining(File.pathSeparator));
        }
        List<String> command = new ArrayList<>(Arrays.asList(System.getProperty("java.home") + "/bin/java",
                "-Dorg.apache.logging.log4j.level=INFO", "-Dmixin.debug.verbose=true",
                "-Dfml.coreMods.load=talrovio.biomeambience.core.BiomeAmbienceCore", "-cp", classPath,
                "net.minecraft.launchwrapper.Launch", "--tweakClass", "net.minecraftforge.fml.common.launcher." + tweaker));
        command.addAll(Arrays.asList(gameArgs));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try (InputStream in = process.getInputStream()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) output.write(buffer, 0, n);
        }
        process.waitFor();
        return output.toString("UTF-8");
    }
}
