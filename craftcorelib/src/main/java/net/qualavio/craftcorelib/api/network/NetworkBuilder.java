/*
 * Collects payload declarations as deferred registrar calls until flush supplies the platform
 * registrar, then replays them in declaration order. After that, register applies each new
 * declaration at once. Both methods synchronize on the class, so a declaration cannot land in the
 * list after the replay has finished.
 */
package net.qualavio.craftcorelib.api.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/** 声明网络包: held until the platform's flush, then registered at once. */
public final class NetworkBuilder {
    private static final List<Consumer<NetworkRegistrar>> DECLARED = new ArrayList<>();
    private static NetworkRegistrar registrar;

    /** A handler for a side the direction never reaches may be null. */
    public static synchronized <T extends CustomPacketPayload> void register(
            CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec,
            NetworkDirection direction,
            PayloadHandler<T> clientHandler,
            PayloadHandler<T> serverHandler) {
        // The lambda captures every argument, so the identical call can be replayed later against
        // whichever registrar arrives.
        Consumer<NetworkRegistrar> declaration = r -> r.register(type, codec, direction, clientHandler, serverHandler);
        if (registrar == null) {
            DECLARED.add(declaration);
        } else {
            declaration.accept(registrar);
        }
    }

    public static synchronized void flush(NetworkRegistrar platformRegistrar) {
        // Set before the replay; because register holds the same lock, any later declaration takes
        // the direct branch.
        registrar = platformRegistrar;
        DECLARED.forEach(declaration -> declaration.accept(platformRegistrar));
        // Emptied after replay, so a second flush only swaps the registrar and replays nothing
        // twice.
        DECLARED.clear();
    }
}
