/*
 * Says where a group of flags lives: a provider uri, the key prefix there, and the prefix for keys
 * in the fallback settings.
 */
package app.config;

import android.net.Uri;

public final class FlagStore {
    public final Uri uri;
    public final String prefix;
    public final String fallbackPrefix;

    public FlagStore(Uri uri, String prefix, String fallbackPrefix) {
        this.uri = uri;
        this.prefix = prefix;
        this.fallbackPrefix = fallbackPrefix;
    }
}
