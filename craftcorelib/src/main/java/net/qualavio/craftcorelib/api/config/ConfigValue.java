package net.qualavio.craftcorelib.api.config;

import java.util.function.Consumer;
import java.util.function.Supplier;

/** 配置值, bound by the platform when its spec is registered. */
public final class ConfigValue<T> {
    private Supplier<T> getter;
    private Consumer<T> setter;
    private Runnable saver;

    public ConfigValue(String path, T defaultValue) {
        this.getter = () -> defaultValue;
    }

    public void bind(Supplier<T> getter, Consumer<T> setter, Runnable saver) {
        this.getter = getter;
        this.setter = setter;
        this.saver = saver;
    }

    public T get() {
        return getter.get();
    }

    /** The platform may refuse an invalid value. */
    public void set(T value) {
        setter.accept(value);
    }

    public void save() {
        saver.run();
    }
}
