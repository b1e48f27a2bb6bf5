// Stand-in: NeoForge, from the setting neoforge.dist.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public final class FMLEnvironment {
    public static Dist getDist() {
        return Dist.valueOf(System.getProperty("neoforge.dist", "CLIENT"));
    }
}
