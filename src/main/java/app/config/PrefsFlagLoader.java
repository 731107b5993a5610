/*
 * Reads flags from a private SharedPreferences file, keeping one loader per file name; the context
 * of the first request for a name is the one used. Each lookup takes a fresh getAll() map and
 * returns the object stored for the key, such as a Boolean or Long, or null.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class PrefsFlagLoader implements FlagLoader {
    private static final Map<String, PrefsFlagLoader> loaders = Collections.synchronizedMap(new HashMap<>());
    private final SharedPreferences prefs;

    private PrefsFlagLoader(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static PrefsFlagLoader getInstance(Context context, String name) {
        return PrefsFlagLoader.loaders.computeIfAbsent(name, key -> new PrefsFlagLoader(context.getSharedPreferences(key, Context.MODE_PRIVATE)));
    }

    public static void reset() {
        PrefsFlagLoader.loaders.clear();
    }

    @Override
    public final Object getFlag(String key) {
        return this.prefs.getAll().get(key);
    }
}
