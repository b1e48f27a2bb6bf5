/*
 * Config scope, which backends map onto their own config types.
 */
package net.qualavio.craftcorelib.api.config;

public enum ConfigType {
    CLIENT,
    SERVER,
    COMMON
}
