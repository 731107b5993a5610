/*
 * Reads flags from the device-wide fallback settings provider through one shared, lazily created
 * instance. Each lookup first checks that a provider answers for CONTENT_URI and returns null if
 * none does. Otherwise it hands the key to the ProviderFlagLoader cached for that uri.
 */
package app.config;

import android.content.Context;
import android.net.Uri;

public final class FallbackFlagLoader implements FlagLoader {
    // The device-wide fallback settings
    public static final Uri CONTENT_URI = Uri.parse("content://app.config.fallback/settings");
    private static FallbackFlagLoader instance;
    private final Context context;

    private FallbackFlagLoader(Context context) {
        this.context = context;
    }

    public static synchronized FallbackFlagLoader getInstance(Context context) {
        // The context from the first call is kept; contexts passed later are ignored until reset
        // clears the instance.
        if(FallbackFlagLoader.instance == null) {
            FallbackFlagLoader.instance = new FallbackFlagLoader(context);
        }
        return FallbackFlagLoader.instance;
    }

    public static synchronized void reset() {
        FallbackFlagLoader.instance = null;
    }

    @Override
    public final Object getFlag(String key) {
        if(!ProviderAccess.isAvailable(this.context, FallbackFlagLoader.CONTENT_URI)) {
            return null;
        }
        return ProviderFlagLoader.getInstance(this.context.getContentResolver(), FallbackFlagLoader.CONTENT_URI).getFlag(key);
    }
}
