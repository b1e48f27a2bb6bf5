/*
 * Builds a NeoForge config spec from a mod's declared option list, registers it with that mod's
 * container and links each declared value to the NeoForge value built for it. register walks the
 * ops in order. Push and Pop open and close nested sections. Each Entry gets its comment and
 * translation key from meta, is created by define, then linked by bind. The spec's ConfigType is
 * mapped to a ModConfig.Type. On the client, the config screen is registered once per mod id
 * through the static SCREEN_REGISTERED set shared by all instances.
 */
package net.qualavio.craftcorelib.platform;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.qualavio.craftcorelib.api.config.ConfigEntry;
import net.qualavio.craftcorelib.api.config.ConfigOptions;
import net.qualavio.craftcorelib.api.config.ConfigSpec;
import net.qualavio.craftcorelib.api.config.ConfigType;
import net.qualavio.craftcorelib.api.config.ConfigValue;
import net.qualavio.craftcorelib.config.NeoForgeClientConfig;
import net.qualavio.craftcorelib.platform.services.IConfigHelper;

/**
 * NeoForge implementation of {@link IConfigHelper}: translates each declared {@link ConfigOptions}
 * into a NeoForge {@link ModConfigSpec.Builder} registration and binds the returned config values
 * to the framework-neutral {@link ConfigValue} handles.
 */
public class NeoForgeConfigHelper implements IConfigHelper {

    /** Guards single-shot screen registration per mod id against repeated {@code register} calls. */
    private static final Set<String> SCREEN_REGISTERED = new HashSet<>();

    @Override
    public void register(final ConfigSpec spec) {
        // Fails with IllegalStateException when the mod id is not loaded, before any builder work
        // starts.
        final ModContainer container = ModList.get().getModContainerById(spec.modId())
                .orElseThrow(() -> new IllegalStateException("Mod " + spec.modId() + " not found"));
        final ModConfigSpec.Builder b = new ModConfigSpec.Builder();
        for (final ConfigOptions op : spec.ops()) {
            switch (op) {
                case ConfigOptions.Push p -> {
                    // meta runs before push so the pending comment and translation attach to this
                    // section rather than to the next entry.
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
        container.registerConfig(toModConfigType(spec.type()), b.build());
        // Set.add returns false for an id already present, so a mod registering both a client and
        // a common spec gets only one screen; on a server the set is never touched.
        if (FMLEnvironment.getDist() == Dist.CLIENT && SCREEN_REGISTERED.add(spec.modId())) {
            NeoForgeClientConfig.registerScreen(container);
        }
    }

    private static void meta(final ModConfigSpec.Builder b, final List<String> comment, final String translation) {
        // An empty comment list is skipped so no blank comment is attached.
        if (!comment.isEmpty()) {
            b.comment(comment.toArray(new String[0]));
        }
        if (translation != null) {
            b.translation(translation);
        }
    }

    /**
     * Casts the default and bounds to the Java type of the entry's kind, so a mismatched or null
     * default fails here. An INT entry with default 5, min 0 and max 10 becomes defineInRange(key,
     * 5, 0, 10).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static ModConfigSpec.ConfigValue<?> define(final ModConfigSpec.Builder b, final ConfigEntry<?> e) {
        final String key = e.key();
        final Object def = e.defaultValue();
        return switch (e.kind()) {
            case BOOLEAN -> b.define(key, (boolean) def);
            case INT -> b.defineInRange(key, (int) def, (int) e.min(), (int) e.max());
            case LONG -> b.defineInRange(key, (long) def, (long) e.min(), (long) e.max());
            case DOUBLE -> b.defineInRange(key, (double) def, (double) e.min(), (double) e.max());
            case STRING -> b.define(key, (String) def);
            case ENUM -> b.defineEnum(key, (Enum) def);
            case GENERIC -> b.define(key, def, e.validator());
        };
    }

    @SuppressWarnings("unchecked")
    private static <T> void bind(final ConfigValue<T> value, final ModConfigSpec.ConfigValue<?> raw) {
        // The unchecked cast holds only if define produced a value of the entry's own type T.
        final ModConfigSpec.ConfigValue<T> typed = (ModConfigSpec.ConfigValue<T>) raw;
        // Method references keep reads, writes and saves going to the live NeoForge value rather
        // than a copied snapshot.
        value.bind(typed::get, typed::set, typed::save);
    }

    private static ModConfig.Type toModConfigType(final ConfigType type) {
        return switch (type) {
            case CLIENT -> ModConfig.Type.CLIENT;
            case SERVER -> ModConfig.Type.SERVER;
            case COMMON -> ModConfig.Type.COMMON;
        };
    }
}
