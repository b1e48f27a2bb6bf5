// Stand-in: NeoForge; values are kept in memory by key.
package net.neoforged.neoforge.common;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

public class ModConfigSpec {
    public final Map<String, ConfigValue<?>> values = new HashMap<>();

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();

        public Builder comment(String... comment) {
            return this;
        }

        public Builder translation(String translationKey) {
            return this;
        }

        /**
         * Sections are ignored, so keys stay flat, where NeoForge nests them under the pushed
         * path.
         */
        public Builder push(String name) {
            return this;
        }

        public Builder pop() {
            return this;
        }

        public <T> ConfigValue<T> define(String key, T defaultValue) {
            return define(key, defaultValue, null);
        }

        public <T> ConfigValue<T> define(String key, T defaultValue, Predicate<Object> validator) {
            ConfigValue<T> value = new ConfigValue<>();
            value.value = defaultValue;
            spec.values.put(key, value);
            return value;
        }

        /**
         * min and max are ignored, so out-of-range values are kept.
         */
        public <V extends Comparable<? super V>> ConfigValue<V> defineInRange(String key, V defaultValue, V min, V max) {
            return define(key, defaultValue);
        }

        public <E extends Enum<E>> ConfigValue<E> defineEnum(String key, E defaultValue) {
            return define(key, defaultValue);
        }

        public ModConfigSpec build() {
            return spec;
        }
    }

    public static class ConfigValue<T> {
        private T value;

        public T get() {
            return value;
        }

        public void set(T value) {
            this.value = value;
        }

        public void save() {
        }
    }
}
