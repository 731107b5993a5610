/*
 * Looks up a raw flag value by key; the loaders here return null for a missing key.
 */
package app.config;

public interface FlagLoader {
    Object getFlag(String key);
}
