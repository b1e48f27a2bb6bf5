/*
 * Decides where a config spec goes on Fabric: to the Forge Config API Port compat layer when that
 * mod is loaded, otherwise to the library's own TOML handling.
 */
package net.qualavio.craftcorelib.platform;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;
import net.qualavio.craftcorelib.api.config.ConfigSpec;
import net.qualavio.craftcorelib.compat.fcap.FcapCompat;
import net.qualavio.craftcorelib.config.FabricConfigs;
import net.qualavio.craftcorelib.platform.services.IConfigHelper;

/** Fabric 配置: Forge Config API Port 存在时交给它, 否则写 TOML. */
public class FabricConfigHelper implements IConfigHelper {
    @Override
    public void register(ConfigSpec spec) {
        FabricLoader loader = FabricLoader.getInstance();
        // Checked on every call, so each spec follows the loader's answer at the moment it is
        // registered.
        if (loader.isModLoaded("forgeconfigapiport")) {
            // The flag tells the compat layer whether this is a client environment.
            FcapCompat.register(spec, loader.getEnvironmentType() == EnvType.CLIENT);
        } else {
            FabricConfigs.register(spec);
        }
    }
}
