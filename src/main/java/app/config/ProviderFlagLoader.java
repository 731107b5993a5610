/*
 * Reads flags from a content provider, keeping one loader per uri; the resolver of the first
 * request for a uri is the one used. Each lookup queries every row and scans the rows in order,
 * returning the value of the first row whose key matches.
 */
package app.config;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ProviderFlagLoader implements FlagLoader {
    private static final Map<Uri, ProviderFlagLoader> loaders = new ConcurrentHashMap<>();
    private final ContentResolver resolver;
    private final Uri uri;

    private ProviderFlagLoader(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
    }

    public static ProviderFlagLoader getInstance(ContentResolver resolver, Uri uri) {
        return ProviderFlagLoader.loaders.computeIfAbsent(uri, key -> new ProviderFlagLoader(resolver, key));
    }

    public static void reset() {
        ProviderFlagLoader.loaders.clear();
    }

    @Override
    public final Object getFlag(String key) {
        // Rows of two string columns: key and value
        try(Cursor cursor = this.resolver.query(this.uri, null, null, null, null)) {
            // ContentResolver.query may return null; the loop then ends at once and null is
            // returned. Try-with-resources skips closing a null cursor.
            while(cursor != null && cursor.moveToNext()) {
                if(key.equals(cursor.getString(0))) {
                    return cursor.getString(1);
                }
            }
        }
        return null;
    }
}
