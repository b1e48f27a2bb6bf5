/*
 * Each entry either creates and registers its object during construction, when its registry has
 * already been handed over, or waits in PENDING until register(Registry) receives that registry.
 * HANDED_OVER remembers registries already received, which is how entries built later take the
 * direct path. Both paths run under the PENDING lock, and a pending entry leaves the list when it
 * is created, so each entry creates its object once.
 */
package net.qualavio.craftcorelib.api.registry;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

/** 注册项: created once, when the platform hands over the registry it matches, or at once after. */
public class ObjectRegistries<T> {
    private static final List<ObjectRegistries<?>> PENDING = new ArrayList<>();
    private static final List<Registry<?>> HANDED_OVER = new ArrayList<>();

    protected final Registry<T> registry;
    protected final ResourceLocation id;
    protected final Supplier<T> supplier;
    protected T instance;

    public ObjectRegistries(Registry<T> registry, ResourceLocation id, Supplier<T> supplier) {
        this.registry = registry;
        this.id = id;
        this.supplier = supplier;
        synchronized (PENDING) {
            // Checked under the lock so a hand-over cannot slip between this test and the add
            // below.
            if (HANDED_OVER.stream().anyMatch(this::matches)) {
                create();
            } else {
                PENDING.add(this);
            }
        }
    }

    /**
     * Identity comparison; subclasses may override to match another way.
     */
    protected boolean matches(Registry<?> r) {
        return r == registry;
    }

    protected T create() {
        this.instance = supplier.get();
        // instance is set first, so get() returns the object even if Registry.register throws.
        return Registry.register(registry, id, instance);
    }

    /** 已注册的对象; null until created. */
    public T get() {
        return instance;
    }

    /** The platform hands over each registry that is open for registration. */
    public static void register(Registry<?> registry) {
        synchronized (PENDING) {
            HANDED_OVER.add(registry);
            // Removes only the entries that were just created; entries for other registries stay
            // pending.
            PENDING.removeIf(entry -> {
                if (!entry.matches(registry)) return false;
                entry.create();
                return true;
            });
        }
    }
}
