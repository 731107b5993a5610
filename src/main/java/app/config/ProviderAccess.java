/*
 * Tells whether a content provider answers for the uri by acquiring a client and closing it at
 * once; a null client means none does.
 */
package app.config;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;

public final class ProviderAccess {
    public static boolean isAvailable(Context context, Uri uri) {
        ContentProviderClient client = context.getContentResolver().acquireContentProviderClient(uri);
        if(client == null) {
            return false;
        }
        client.close();
        return true;
    }
}
