/*
 * Binds a config spec to a TOML file in the Fabric config directory. register walks the spec's ops
 * to gather entries and category comments, loads stored values through sanitize into a shared
 * concurrent cache, writes the file once, then binds each entry's value to that cache. Saves run
 * through a lock-guarded flush that reloads the file, writes every cached value and comment, and
 * saves it. open creates parent directories and creates an empty file when it is missing.
 */
package net.qualavio.craftcorelib.config;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.WritingMode;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.loader.api.FabricLoader;
import net.qualavio.craftcorelib.api.config.ConfigEntry;
import net.qualavio.craftcorelib.api.config.ConfigOptions;
import net.qualavio.craftcorelib.api.config.ConfigSpec;

/** 将 ConfigSpec 绑定到 .toml 文件的工具. */
public final class FabricConfigs {
    private FabricConfigs() {
    }

    /** 注册配置. */
    public static void register(ConfigSpec spec) {
        // The file name joins the mod id and the lowercased type name; for example, mod id abc
        // with a type named CLIENT gives abc-client.toml.
        Path file = FabricLoader.getInstance().getConfigDir()
                .resolve(spec.modId() + "-" + spec.type().name().toLowerCase(Locale.ROOT) + ".toml");

        List<ConfigEntry<?>> entries = new ArrayList<>();
        Map<String, List<String>> categoryComments = new LinkedHashMap<>();
        // The stack holds the current category path. Pushing general and then render records a
        // comment under general.render. A Pop with nothing pushed makes removeLast throw. Entries
        // keep their own paths and are not prefixed by the stack.
        Deque<String> stack = new ArrayDeque<>();
        for (ConfigOptions op : spec.ops()) {
            switch (op) {
                case ConfigOptions.Push p -> {
                    stack.addLast(p.name());
                    if (!p.comment().isEmpty()) {
                        categoryComments.put(String.join(".", stack), p.comment());
                    }
                }
                case ConfigOptions.Pop ignored -> stack.removeLast();
                case ConfigOptions.Entry e -> entries.add(e.entry());
            }
        }

        // After loading, this cache keyed by entry path is the only live copy of the values. The
        // lock keeps flushes from running at the same time and interleaving file writes.
        Map<String, Object> cache = new ConcurrentHashMap<>();
        final Object lock = new Object();
        Runnable saver = () -> {
            synchronized (lock) {
                flush(file, entries, categoryComments, cache);
            }
        };

        try (CommentedFileConfig cfg = open(file)) {
            cfg.load();
            for (ConfigEntry<?> e : entries) {
                // A key missing from the file passes null, so sanitize returns the default.
                cache.put(e.path(), sanitize(e, cfg.contains(e.path()) ? cfg.get(e.path()) : null));
            }
        }
        // This first flush writes defaults, repaired values and comments to disk before any value
        // is bound.
        saver.run();

        for (ConfigEntry<?> e : entries) {
            bind(e, cache, saver);
        }
    }

    /** 绑定配置. */
    private static <T> void bind(ConfigEntry<T> e, Map<String, Object> cache, Runnable saver) {
        // The getter casts the cached value without a check. The setter rejects null or failing
        // values with IllegalArgumentException and leaves the cache unchanged.
        e.value().bind(
                () -> (T) cache.get(e.path()),
                v -> {
                    if (v != null && e.validator().test(v)) {
                        cache.put(e.path(), v);
                    } else {
                        throw new IllegalArgumentException("Invalid value for "
                                + e.path() + ": " + v);
                    }
                },
                saver);
    }

    /** 校验配置. */
    private static Object sanitize(ConfigEntry<?> e, Object raw) {
        if (raw == null) {
            return e.defaultValue();
        }
        // Numbers are converted to the entry's kind, so a stored 5 read as a Long becomes Integer
        // 5 for INT. Values that are not numbers pass through unchanged and must pass the
        // validator.
        Object v = switch (e.kind()) {
            case INT -> raw instanceof Number n ? n.intValue() : raw;
            case LONG -> raw instanceof Number n ? n.longValue() : raw;
            case DOUBLE -> raw instanceof Number n ? n.doubleValue() : raw;
            // The enum class comes from the default, so an ENUM entry needs a non-null enum
            // default.
            case ENUM -> parseEnum((Enum<?>) e.defaultValue(), raw);
            default -> raw;
        };
        // A failed enum parse (null) or a value the validator rejects falls back to the default.
        return v != null && e.validator().test(v) ? v : e.defaultValue();
    }

    /** 解析枚举类型. */
    private static Object parseEnum(Enum<?> def, Object raw) {
        // Only an exact, case-sensitive constant name matches. Any other input gives null.
        if (raw instanceof String s) {
            try {
                return Enum.valueOf(def.getDeclaringClass(), s);
            } catch (IllegalArgumentException ex) {
                return null;
            }
        }
        return null;
    }

    /** 序列化配置到文件. */
    private static void flush(Path file, List<ConfigEntry<?>> entries,
                              Map<String, List<String>> categoryComments, Map<String, Object> cache) {
        try (CommentedFileConfig cfg = open(file)) {
            // Reloading first keeps keys in the file that are not entries, since they are saved
            // back with the rest.
            cfg.load();
            for (ConfigEntry<?> e : entries) {
                Object v = cache.get(e.path());
                // Enums are stored by name so that parseEnum can read them back.
                cfg.set(e.path(), v instanceof Enum<?> en ? en.name() : v);
                cfg.setComment(e.path(), describe(e));
            }
            categoryComments.forEach((p, lines) -> cfg.setComment(p, joinLines(lines)));
            cfg.save();
        }
    }

    /** 构建配置项注释. */
    private static String describe(ConfigEntry<?> e) {
        List<String> lines = new ArrayList<>(e.comment());
        if (e.min() != null) {
            // This line is added only when min is set. For example, min 1 and max 10 give "Range:
            // 1 ~ 10".
            lines.add("Range: " + e.min() + " ~ " + e.max());
        }
        lines.add("Default: " + (e.defaultValue() instanceof Enum<?> en ? en.name() : e.defaultValue()));
        if (e.kind() == ConfigEntry.Kind.ENUM) {
            lines.add("Allowed: " + Arrays.toString(((Enum<?>) e.defaultValue()).getDeclaringClass().getEnumConstants()));
        }
        return joinLines(lines);
    }

    /** 注释拼接. */
    private static String joinLines(List<String> lines) {
        // Each line gets a leading space, so the lines a and b become " a\n b".
        return " " + String.join("\n ", lines);
    }

    /** 打开配置文件. */
    private static CommentedFileConfig open(Path file) {
        try {
            // A failure here is ignored, so it shows up later as an error in load or save.
            Files.createDirectories(file.getParent());
        } catch (IOException e) {
            // 忽略
        }
        return CommentedFileConfig.builder(file)
                .sync()
                .onFileNotFound(FileNotFoundAction.CREATE_EMPTY)
                .writingMode(WritingMode.REPLACE)
                .build();
    }
}
