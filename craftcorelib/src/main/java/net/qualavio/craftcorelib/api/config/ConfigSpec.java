/*
 * Groups a mod's config type with its ordered builder operations.
 */
package net.qualavio.craftcorelib.api.config;

import java.util.List;

public record ConfigSpec(
        String modId,
        ConfigType type,
        List<ConfigOptions> ops
) {}
