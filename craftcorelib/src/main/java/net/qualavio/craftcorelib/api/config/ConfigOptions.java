package net.qualavio.craftcorelib.api.config;

import java.util.List;

/**
 * A flat sequence in which every Push is closed by a later Pop; ConfigBuilder enforces this
 * pairing.
 */
public sealed interface ConfigOptions {

    /** Enter the category. */
    record Push(
            String name,
            List<String> comment,
            String translation
    ) implements ConfigOptions {}

    /** Exit the category. */
    record Pop() implements ConfigOptions {}

    /** A leaf entry with its backing ConfigValue. */
    record Entry(ConfigEntry<?> entry) implements ConfigOptions {}
}
