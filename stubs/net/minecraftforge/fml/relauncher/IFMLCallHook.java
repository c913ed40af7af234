// Stand-in for Forge's IFMLCallHook: a coremod's setup class, given the launch data and then called.
package net.minecraftforge.fml.relauncher;

import java.util.Map;
import java.util.concurrent.Callable;

public interface IFMLCallHook extends Callable<Void> {
    void injectData(Map<String, Object> data);
}
