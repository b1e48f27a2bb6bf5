/*
 * Which way a payload may travel: client-to-server, server-to-client, or both.
 */
package net.qualavio.craftcorelib.api.network;

public enum NetworkDirection {
    C2S, S2C, BOTH
}
