/*
 * Records a config layout as an ordered list of push, pop and entry operations that a platform
 * backend replays later. Categories nest through start() and end(), which track the current dotted
 * path. comment() and translation() stage metadata that the next start() or define call consumes
 * and clears. Each define returns a ConfigValue handle tied to its entry. build() freezes the
 * builder, checks that every category is closed, and hands the spec to the platform config
 * service.
 */
package net.qualavio.craftcorelib.api.config;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;

import net.qualavio.craftcorelib.platform.Services;

public final class ConfigBuilder {
    private final String modId;
    private final ConfigType type;

    /**
     * Open category names, innermost last; they are joined with dots to form entry paths.
     */
    private final Deque<String> path = new ArrayDeque<>();
    private final List<ConfigOptions> ops = new ArrayList<>();

    /**
     * Full dotted paths already defined, kept to reject repeats.
     */
    private final Set<String> usedPaths = new HashSet<>();

    /**
     * Staged metadata for the next start() or define call; takeComment and takeTranslation clear
     * it after one use.
     */
    private String[] pendingComment;
    private String pendingTranslation;

    private boolean built;

    public ConfigBuilder(String modId, ConfigType type) {
        this.modId = Objects.requireNonNull(modId);
        this.type = Objects.requireNonNull(type);
    }

    public ConfigBuilder comment(String... lines) {
        this.pendingComment = lines;
        return this;
    }

    public ConfigBuilder translation(String translationKey) {
        this.pendingTranslation = translationKey;
        return this;
    }

    /**
     * The Push op is recorded before the name joins the path, so the staged metadata belongs to
     * the category itself.
     */
    public ConfigBuilder start(String category) {
        checkOpen();
        ops.add(new ConfigOptions.Push(category, takeComment(), takeTranslation()));
        path.addLast(category);
        return this;
    }

    public ConfigBuilder end() {
        checkOpen();
        if (path.isEmpty()) throw new IllegalStateException("end() without start()");
        path.removeLast();
        ops.add(new ConfigOptions.Pop());
        return this;
    }

    public ConfigValue<Boolean> defineBoolean(String key, boolean def) {
        return add(key, ConfigEntry.Kind.BOOLEAN, def, null, null, v -> v instanceof Boolean);
    }

    /**
     * The range is checked when the value is defined: default 10 with min 0 and max 5 throws here.
     * The validator repeats the bounds for values read later.
     */
    public ConfigValue<Integer> defineInt(String key, int def, int min, int max) {
        checkRange(key, def, min, max);
        return add(key, ConfigEntry.Kind.INT, def, min, max, v -> v instanceof Integer i && i >= min && i <= max);
    }

    public ConfigValue<Long> defineLong(String key, long def, long min, long max) {
        checkRange(key, def, min, max);
        return add(key, ConfigEntry.Kind.LONG, def, min, max, v -> v instanceof Long l && l >= min && l <= max);
    }

    public ConfigValue<Double> defineDouble(String key, double def, double min, double max) {
        checkRange(key, def, min, max);
        return add(key, ConfigEntry.Kind.DOUBLE, def, min, max, v -> v instanceof Double d && d >= min && d <= max);
    }

    public ConfigValue<String> defineString(String key, String def) {
        return add(key, ConfigEntry.Kind.STRING, def, null, null, v -> v instanceof String);
    }

    public <E extends Enum<E>> ConfigValue<E> defineEnum(String key, E def) {
        return add(key, ConfigEntry.Kind.ENUM, def, null, null, v -> v instanceof Enum<?>);
    }

    /**
     * The caller's validator is stored as given, with no type or range check added.
     */
    public <T> ConfigValue<T> define(String key, T def, Predicate<Object> validator) {
        return add(key, ConfigEntry.Kind.GENERIC, def, null, null, validator);
    }

    public ConfigSpec build() {
        checkOpen();
        // For example, start("a") followed by build() throws and names 'a'.
        if (!path.isEmpty()) {
            throw new IllegalStateException("Unclosed category '" + path.peekLast() + "': missing end()");
        }
        this.built = true;
        // The spec receives an unmodifiable snapshot of ops.
        ConfigSpec spec = new ConfigSpec(modId, type, List.copyOf(ops));
        Services.CONFIG.register(spec);
        return spec;
    }

    private <T> ConfigValue<T> add(String key,
                                   ConfigEntry.Kind kind,
                                   T def,
                                   Object min,
                                   Object max,
                                   Predicate<Object> validator) {
        checkOpen();

        // For example, inside start("client").start("hud"), key "scale" becomes
        // "client.hud.scale"; at top level the key is used unchanged.
        String full = path.isEmpty() ? key : String.join(".", path) + "." + key;
        // Set.add returns false for a repeat, so a duplicate path throws before any op or
        // ConfigValue is created.
        if (!usedPaths.add(full)) {
            throw new IllegalStateException("Duplicate config key: " + full);
        }

        ConfigValue<T> value = new ConfigValue<>(full, def);
        ops.add(new ConfigOptions.Entry(new ConfigEntry<>(
                key, full, kind, def, min, max, validator,
                takeComment(), takeTranslation(), value
        )));
        return value;
    }

    private List<String> takeComment() {
        // A null staged comment becomes an empty list; otherwise the array is copied into an
        // unmodifiable list.
        List<String> c = pendingComment == null ? List.of() : List.of(pendingComment);
        pendingComment = null;
        return c;
    }

    private String takeTranslation() {
        String t = pendingTranslation;
        pendingTranslation = null;
        return t;
    }

    private void checkOpen() {
        if (built) throw new IllegalStateException("ConfigBuilder already built");
    }

    /**
     * Rejects min greater than max, or a default outside [min, max]. With min 5 and max 1 the
     * first test fails, and the default is never compared.
     */
    private static <N extends Comparable<N>> void checkRange(String key, N def, N min, N max) {
        if (min.compareTo(max) > 0 || def.compareTo(min) < 0 || def.compareTo(max) > 0) {
            throw new IllegalArgumentException("Invalid range/default for '" + key + "'");
        }
    }
}
