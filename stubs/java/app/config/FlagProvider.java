// Stand-in for the host's content providers that a device has: the flag provider and the
// fallback settings. It keeps rows of key and value for each uri in memory.
package app.config;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class FlagProvider extends ContentProvider {
    private final Map<Uri, Map<String, String>> rows = new HashMap<>();

    @Override
    public final boolean onCreate() {
        return true;
    }

    @Override
    public final synchronized Uri insert(Uri uri, ContentValues values) {
        this.rows.computeIfAbsent(uri, key -> new LinkedHashMap<>()).put(values.getAsString("key"), values.getAsString("value"));
        return uri;
    }

    @Override
    public final synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"key", "value"});
        for(Map.Entry<String, String> row : this.rows.getOrDefault(uri, new HashMap<>()).entrySet()) {
            cursor.addRow(new Object[]{row.getKey(), row.getValue()});
        }
        return cursor;
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
