/*
 * NeoForge entry point: passes each registry to ObjectRegistries as NeoForge's registration event
 * fires for it, so entries waiting on that registry are created at that moment.
 */
package net.qualavio.craftcorelib;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.qualavio.craftcorelib.api.registry.ObjectRegistries;

@Mod("craftcorelib")
public class CraftcorelibNeoForge {

    /**
     * The mod event bus is handed in by NeoForge when it constructs the mod class.
     */
    public CraftcorelibNeoForge(IEventBus modEventBus) {
        // RegisterEvent fires once per registry.
        modEventBus.addListener(RegisterEvent.class, event -> ObjectRegistries.register(event.getRegistry()));
    }
}
