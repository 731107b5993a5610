/*
 * Exercises flag lookup end to end against two in-memory providers, the flag uri and the fallback
 * settings. The tests cover lookup order, the debug bypass, the overrides file, caching, parsing
 * and argument checks.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhenotypeFlagTest {
    private static final Uri FLAGS = Uri.parse("content://app.config.flags/test");
    /**
     * Keys are read as "p:" plus the name from FLAGS, and as "fb:" plus the name from the fallback
     * settings.
     */
    private final FlagStore store = new FlagStore(FLAGS, "p:", "fb:");
    private Context context;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(FlagProvider.class, "app.config.flags");
        Robolectric.setupContentProvider(FlagProvider.class, "app.config.fallback");
        this.context = RuntimeEnvironment.getApplication();
        PhenotypeFlag.init(this.context);
    }

    private void put(Uri uri, String key, String value) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("value", value);
        this.context.getContentResolver().insert(uri, values);
    }

    @Test
    public void readsProviderThenFallbackThenDefault() {
        // "YES" matches ENABLED ignoring case, so the flag gives true.
        this.put(FLAGS, "p:on", "YES");
        this.put(FLAGS, "p:count", "42");
        // "abc" is not a long, so the flag bad falls through to the fallback "7" and gives 7
        // rather than the default.
        this.put(FLAGS, "p:bad", "abc");
        this.put(FallbackFlagLoader.CONTENT_URI, "fb:bad", "7");
        this.put(FallbackFlagLoader.CONTENT_URI, "fb:ratio", "1.5");
        assertEquals(true, PhenotypeFlag.createBoolean(this.store, "on", false, true).get());
        assertEquals(42L, PhenotypeFlag.createLong(this.store, "count", 0, true).get());
        assertEquals(7L, PhenotypeFlag.createLong(this.store, "bad", 0, true).get());
        assertEquals(1.5, PhenotypeFlag.createDouble(this.store, "ratio", 0, true).get());
        // "none" exists in neither provider, so the defaults come back.
        assertEquals(2.5, PhenotypeFlag.createDouble(this.store, "none", 2.5, true).get());
        assertEquals("d", PhenotypeFlag.createString(this.store, "none", "d", true).get());
        FlagStore absent = new FlagStore(Uri.parse("content://app.config.absent"), "p:", "fb:");
        // No provider answers for this uri, yet ratio still comes from the fallback settings.
        assertEquals(1.5, PhenotypeFlag.doubleFlag(absent, "ratio", 0, true).get(), 0);
    }

    @Test
    public void debugBypassSkipsProvider() {
        // With the debug bypass set to true in the fallback settings, the flag provider is
        // skipped, so "fallback" wins over "provider".
        this.put(FallbackFlagLoader.CONTENT_URI, "gms:phenotype:phenotype_flag:debug_bypass_phenotype", "true");
        this.put(FLAGS, "p:name", "provider");
        this.put(FallbackFlagLoader.CONTENT_URI, "fb:name", "fallback");
        assertEquals("fallback", PhenotypeFlag.stringFlag(this.store, "name", "d", true).get());
    }

    @Test
    public void overridesFileReplacesEveryFlag() throws Exception {
        File file = new File(this.context.getFilesDir(), "flag_overrides.txt");
        // One override line: store uri, prefix "p:", name "listed" and value "9".
        Files.write(file.toPath(), (FLAGS + "\tp:\tlisted\t9\n").getBytes());
        this.put(FLAGS, "p:unlisted", "5");
        assertEquals(9L, (long) PhenotypeFlag.longFlag(this.store, "listed", 1, true).get());
        // While an overrides file is present, a name the file lacks gives the default 1, not the
        // provider's 5.
        assertEquals(1L, (long) PhenotypeFlag.longFlag(this.store, "unlisted", 1, true).get());
    }

    @Test
    public void keepsValueUntilCachesInvalidated() {
        // The flag is created before its row exists; the first get, which comes after the put,
        // reads "old".
        PhenotypeFlag<String> flag = PhenotypeFlag.stringFlag(this.store, "name", "d", true);
        this.put(FLAGS, "p:name", "old");
        assertEquals("old", flag.get());
        this.put(FLAGS, "p:name", "new");
        // The changed row is not seen until invalidateCaches is called.
        assertEquals("old", flag.get());
        PhenotypeFlag.invalidateCaches();
        assertEquals("new", flag.get());
    }

    @Test
    public void parsesEachTypeAndRefusesOthers() {
        PhenotypeFlag<Boolean> bool = PhenotypeFlag.booleanFlag(this.store, "b", true, true);
        assertEquals(false, bool.parseValue("Off"));
        assertEquals(true, bool.parseValue(true));
        // "maybe" matches neither pattern, so parseValue gives null.
        assertNull(bool.parseValue("maybe"));
        assertEquals(3L, (long) PhenotypeFlag.longFlag(this.store, "l", 0, true).parseValue(3L));
        assertNull(PhenotypeFlag.doubleFlag(this.store, "d", 0, true).parseValue("x"));
        // The Integer 1 is not a String, so it is refused.
        assertNull(PhenotypeFlag.stringFlag(this.store, "s", "", true).parseValue(1));
    }

    @Test
    public void refusesNullUriAndGetBeforeInit() {
        // A null uri is refused as soon as the flag is created.
        assertThrows(IllegalArgumentException.class, () -> PhenotypeFlag.stringFlag(new FlagStore(null, "p:", "fb:"), "s", "", true));
        PhenotypeFlag.context = null;
        // With the context cleared, the create-and-get chain throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> PhenotypeFlag.stringFlag(this.store, "s", "", true).get());
    }
}
