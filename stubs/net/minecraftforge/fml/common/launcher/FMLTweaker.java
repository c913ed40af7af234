// Stand-in for Forge's client tweaker: loads the coremods named by fml.coreMods.load (their transformers,
// then their setup class as an IFMLCallHook) and launches the client game.
package net.minecraftforge.fml.common.launcher;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import net.minecraft.launchwrapper.ITweaker;
import net.minecraft.launchwrapper.LaunchClassLoader;
import net.minecraftforge.fml.relauncher.IFMLCallHook;
import net.minecraftforge.fml.relauncher.IFMLLoadingPlugin;

public class FMLTweaker implements ITweaker {
    private List<String> args;

    @Override
    public void acceptOptions(List<String> args, File gameDir, File assetsDir, String profile) {
        this.args = args;
    }

    @Override
    public void injectIntoClassLoader(LaunchClassLoader classLoader) {
        classLoader.addClassLoaderExclusion("net.minecraftforge.fml.relauncher.");
        classLoader.addClassLoaderExclusion("org.spongepowered.asm.");
        try {
            for (String name : System.getProperty("fml.coreMods.load", "").split(",")) {
                if (name.isEmpty()) continue;
                // The plugin's own injectData is never called here, though Forge gives each plugin
                // launch data through it.
                IFMLLoadingPlugin plugin = (IFMLLoadingPlugin) Class.forName(name, true, classLoader).newInstance();
                for (String transformer : plugin.getASMTransformerClass()) classLoader.registerTransformer(transformer);
                String setup = plugin.getSetupClass();
                if (setup == null) continue;
                IFMLCallHook hook = (IFMLCallHook) Class.forName(setup, true, classLoader).newInstance();
                // The hook gets an empty map, unlike Forge, which passes launch data such as the
                // class loader.
                hook.injectData(new HashMap<>());
                hook.call();
            }
        } catch (Exception e) {
            throw new IllegalStateException("A coremod failed to load", e);
        }
    }

    @Override
    public String getLaunchTarget() {
        return "net.minecraft.client.main.Main";
    }

    @Override
    public String[] getLaunchArguments() {
        return args.toArray(new String[0]);
    }
}
