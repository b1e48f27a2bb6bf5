/*
 * Loads each platform service once, during class initialisation, through ServiceLoader and the
 * service files on the classpath.
 */
package net.qualavio.craftcorelib.platform;

import java.util.ServiceLoader;

import net.qualavio.craftcorelib.platform.services.IConfigHelper;
import net.qualavio.craftcorelib.platform.services.IRegistriesHelper;

/** 平台服务: 由 META-INF/services 指定, 各加载一次. */
public final class Services {
    public static final IConfigHelper CONFIG = load(IConfigHelper.class);
    public static final IRegistriesHelper REGISTRIES = load(IRegistriesHelper.class);

    /** The first on the classpath: a platform's own. */
    private static <T> T load(Class<T> type) {
        // Takes the first provider found. With none present, this exception fails class
        // initialisation, and every later use of Services fails as well.
        return ServiceLoader.load(type).findFirst()
                .orElseThrow(() -> new IllegalStateException("No " + type.getSimpleName() + " on the classpath"));
    }
}
