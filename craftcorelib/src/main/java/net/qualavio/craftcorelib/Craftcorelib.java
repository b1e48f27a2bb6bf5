/*
 * Sets up the common side of the library on Fabric. It installs the Fabric packet sender, passes
 * what NetworkBuilder holds to a Fabric registrar through flush, and then registers object
 * registries directly at startup.
 */
package net.qualavio.craftcorelib;

import net.fabricmc.api.ModInitializer;
import net.qualavio.craftcorelib.api.network.Network;
import net.qualavio.craftcorelib.api.network.NetworkBuilder;
import net.qualavio.craftcorelib.api.registry.ObjectRegistries;
import net.qualavio.craftcorelib.network.FabricNetworkRegistrar;
import net.qualavio.craftcorelib.network.FabricNetworkSender;
import net.qualavio.craftcorelib.platform.Services;

public class Craftcorelib implements ModInitializer {

    @Override
    public void onInitialize() {
        Network.setSender(new FabricNetworkSender());
        NetworkBuilder.flush(new FabricNetworkRegistrar());
        // Fabric has no registration event.
        ObjectRegistries.register(Services.REGISTRIES.entityDataSerializerRegistry());
    }
}
