/*
 * Translates a ConfigSpec into a NeoForge ModConfigSpec through Forge Config API Port and
 * registers it for the mod. register() replays the spec's ops in order. Metadata is applied just
 * before each push or define, so it attaches to that item. Pushes and pops mirror the category
 * nesting. Each defined value is bound to the library's ConfigValue through get, set and save.
 * When client is true, a config screen is also registered, at most once per mod id.
 */
package net.qualavio.craftcorelib.compat.fcap;

import fuzs.forgeconfigapiport.fabric.api.v5.ConfigRegistry;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.qualavio.craftcorelib.api.config.ConfigEntry;
import net.qualavio.craftcorelib.api.config.ConfigOptions;
import net.qualavio.craftcorelib.api.config.ConfigSpec;
import net.qualavio.craftcorelib.api.config.ConfigType;
import net.qualavio.craftcorelib.api.config.ConfigValue;

public class FcapCompat {

    /**
     * Mod ids that already have a screen factory. Because the set is concurrent, add() also serves
     * as an atomic first-time check.
     */
    private static final Set<String> SCREEN_REGISTERED = ConcurrentHashMap.newKeySet();

    public static void register(ConfigSpec spec, boolean client) {
        ModConfigSpec.Builder b = new ModConfigSpec.Builder();

        for (ConfigOptions op : spec.ops()) {
            switch (op) {
                case ConfigOptions.Push p -> {
                    meta(b, p.comment(), p.translation());
                    b.push(p.name());
                }
                case ConfigOptions.Pop ignored -> b.pop();
                case ConfigOptions.Entry e -> {
                    meta(b, e.entry().comment(), e.entry().translation());
                    bind(e.entry().value(), define(b, e.entry()));
                }
            }
        }

        ConfigRegistry.INSTANCE.register(spec.modId(), toModConfigType(spec.type()), b.build());

        // A second spec for the same mod id with client true skips the screen, because add()
        // returns false.
        if (client && SCREEN_REGISTERED.add(spec.modId())) {
            FcapClientCompat.registerScreen(spec.modId());
        }
    }

    private static void meta(ModConfigSpec.Builder b, List<String> comment, String translation) {
        if (!comment.isEmpty()) b.comment(comment.toArray(new String[0]));
        if (translation != null) b.translation(translation);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static ModConfigSpec.ConfigValue<?> define(ModConfigSpec.Builder b, ConfigEntry<?> e) {
        String key = e.key();
        Object def = e.defaultValue();

        // Values are cast back to the types that the matching ConfigBuilder define method stored.
        // A kind that does not match its value type throws ClassCastException here.
        return switch (e.kind()) {
            case BOOLEAN -> b.define(key, (boolean) def);
            case INT -> b.defineInRange(key, (Integer) def, (Integer) e.min(), (Integer) e.max());
            case LONG -> b.defineInRange(key, (Long) def, (Long) e.min(), (Long) e.max());
            case DOUBLE -> b.defineInRange(key, (Double) def, (Double) e.min(), (Double) e.max());
            case STRING -> b.define(key, (String) def);
            case ENUM -> b.defineEnum(key, (Enum) def);
            case GENERIC -> b.define(key, def, e.validator());
        };
    }

    @SuppressWarnings("unchecked")
    private static <T> void bind(ConfigValue<T> value, ModConfigSpec.ConfigValue<?> raw) {
        // This unchecked cast relies on define() producing a value of the entry's own type T.
        ModConfigSpec.ConfigValue<T> typed = (ModConfigSpec.ConfigValue<T>) raw;
        value.bind(typed::get, typed::set, typed::save);
    }

    private static ModConfig.Type toModConfigType(ConfigType type) {
        return switch (type) {
            case CLIENT -> ModConfig.Type.CLIENT;
            case SERVER -> ModConfig.Type.SERVER;
            case COMMON -> ModConfig.Type.COMMON;
        };
    }

    private FcapCompat() {}
}
