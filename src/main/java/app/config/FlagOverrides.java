/*
 * Holds override values under keys of store, prefix and name joined by tabs; the store part is the
 * uri string, or prefsName when uri is null.
 */
package app.config;

import android.net.Uri;

import java.util.Map;

public final class FlagOverrides {
    // Keyed by store, prefix and name, separated by tabs
    private final Map<String, String> values;

    public FlagOverrides(Map<String, String> values) {
        this.values = values;
    }

    public final String lookup(Uri uri, String prefsName, String prefix, String name) {
        String store = uri == null ? prefsName : uri.toString();
        return this.values.get(String.join("\t", store, prefix, name));
    }
}
