// Stand-in for LaunchWrapper's Launch: builds the LaunchClassLoader, runs the tweakers, starts the launch target.
package net.minecraft.launchwrapper;

import java.io.File;
import java.net.URL;
import java.util.*;

public class Launch {
    public static Map<String, Object> blackboard = new HashMap<>();
    public static LaunchClassLoader classLoader;

    public static void main(String[] args) throws Exception {
        new Launch().launch(args);
    }

    private void launch(String[] args) throws Exception {
        List<String> tweakClassNames = new ArrayList<>(), gameArgs = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            // Adds no default tweaker when --tweakClass is absent, whereas LaunchWrapper falls
            // back to its vanilla tweaker.
            if (args[i].equals("--tweakClass")) tweakClassNames.add(args[++i]);
            else gameArgs.add(args[i]);
        }
        List<URL> sources = new ArrayList<>();
        for (String path : System.getProperty("java.class.path").split(File.pathSeparator)) sources.add(new File(path).toURI().toURL());
        classLoader = new LaunchClassLoader(sources.toArray(new URL[0]));
        Thread.currentThread().setContextClassLoader(classLoader);
        // Each tweaker is in "Tweaks" from its construction on; tweakers may queue more into "TweakClasses".
        List<ITweaker> tweakers = new ArrayList<>(), pending = new ArrayList<>();
        blackboard.put("TweakClasses", tweakClassNames);
        blackboard.put("Tweaks", tweakers);
        Set<String> seen = new HashSet<>();
        while (!tweakClassNames.isEmpty()) {
            for (String name : new ArrayList<>(tweakClassNames)) {
                tweakClassNames.remove(name);
                if (!seen.add(name)) continue;
                classLoader.addClassLoaderExclusion(name.substring(0, name.lastIndexOf('.')));
                ITweaker tweaker = (ITweaker) Class.forName(name, true, classLoader).newInstance();
                tweakers.add(tweaker);
                pending.add(tweaker);
            }
            for (ITweaker tweaker : pending) {
                // Passes null for the game directory, assets directory and profile, whereas
                // LaunchWrapper passes the values of --gameDir, --assetsDir and --version.
                tweaker.acceptOptions(gameArgs, null, null, null);
                tweaker.injectIntoClassLoader(classLoader);
            }
            pending.clear();
        }
        List<String> launchArgs = new ArrayList<>();
        for (ITweaker tweaker : tweakers) launchArgs.addAll(Arrays.asList(tweaker.getLaunchArguments()));
        Class<?> target = Class.forName(tweakers.get(0).getLaunchTarget(), false, classLoader);
        target.getMethod("main", String[].class).invoke(null, (Object) launchArgs.toArray(new String[0]));
    }
}
