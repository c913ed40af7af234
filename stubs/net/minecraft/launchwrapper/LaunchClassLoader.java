// Stand-in for LaunchWrapper's LaunchClassLoader: loads the game and mods from the class path through the
// registered transformers; excluded prefixes come from the parent loader. Mixin reads the private fields by name.
package net.minecraft.launchwrapper;

import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

public class LaunchClassLoader extends URLClassLoader {
    private final List<URL> sources;
    private final ClassLoader parent = getClass().getClassLoader();
    private final List<IClassTransformer> transformers = new ArrayList<>();
    private final Map<String, Class<?>> cachedClasses = new ConcurrentHashMap<>();
    private final Set<String> invalidClasses = new HashSet<>();
    private final Set<String> classLoaderExceptions = new HashSet<>();
    private final Set<String> transformerExceptions = new HashSet<>();

    public LaunchClassLoader(URL[] sources) {
        super(sources, null);
        this.sources = new ArrayList<>(Arrays.asList(sources));
        for (String prefix : new String[] {"java.", "javax.", "jdk.", "sun.", "com.sun.", "org.apache.logging.", "net.minecraft.launchwrapper."})
            addClassLoaderExclusion(prefix);
    }

    public void registerTransformer(String transformerClassName) {
        try {
            transformers.add((IClassTransformer) loadClass(transformerClassName).newInstance());
        } catch (ReflectiveOperationException e) {
            // Throws when a transformer cannot be created, whereas LaunchWrapper logs the error
            // and carries on.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Class<?> findClass(String name) throws ClassNotFoundException {
        if (invalidClasses.contains(name)) throw new ClassNotFoundException(name);
        for (String prefix : classLoaderExceptions) if (name.startsWith(prefix)) return parent.loadClass(name);
        Class<?> cached = cachedClasses.get(name);
        if (cached != null) return cached;
        try {
            byte[] bytes = getClassBytes(name);
            boolean transform = true;
            for (String prefix : transformerExceptions) transform &= !name.startsWith(prefix);
            // Passes the same name twice and never asks an IClassNameTransformer, whereas
            // LaunchWrapper passes the untransformed and transformed names that such a transformer
            // maps.
            if (transform) for (IClassTransformer transformer : transformers) bytes = transformer.transform(name, name, bytes);
            if (bytes == null) throw new ClassNotFoundException(name);
            Class<?> defined = defineClass(name, bytes, 0, bytes.length);
            cachedClasses.put(name, defined);
            return defined;
        } catch (Throwable e) {
            invalidClasses.add(name);
            throw new ClassNotFoundException(name, e);
        }
    }

    public byte[] getClassBytes(String name) {
        URL resource = findResource(name.replace('.', '/') + ".class");
        if (resource == null) return null;
        try (InputStream in = resource.openStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            return null;
        }
    }

    public List<URL> getSources() { return sources; }

    public List<IClassTransformer> getTransformers() { return transformers; }

    public void addClassLoaderExclusion(String prefix) { classLoaderExceptions.add(prefix); }
}
