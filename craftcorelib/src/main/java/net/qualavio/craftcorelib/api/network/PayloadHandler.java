/*
 * Callback that processes a decoded payload together with its receiving context.
 */
package net.qualavio.craftcorelib.api.network;

@FunctionalInterface
public interface PayloadHandler<T> {
    void handle(T payload, NetworkContext context);
}
