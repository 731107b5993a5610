/*
 * Holds one typed configuration flag and works out its value lazily from shared static state. init
 * stores the application context, resets the three loaders and raises a global generation counter.
 * get compares that counter with the flag's own cached generation and reloads only when it is
 * behind. A reload reads the stored value through the provider loader, then the fallback loader
 * under the store's fallback prefix, then the default. An override set, when present, then
 * replaces that result. Subclasses supply parseValue to turn raw loader or override values into T.
 */
package app.config;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public abstract class PhenotypeFlag<T> {
    @SuppressLint(value={"StaticFieldLeak"})
    public static volatile Context context;
    /**
     * Rebuilt by init whenever the context changes; get calls it on every reload to fetch the
     * override set.
     */
    public static volatile ValueSupplier<OptionalValue<FlagOverrides>> configSupplier;
    public static final Object LOCK;
    public static final AtomicReference<Collection<PhenotypeFlag<?>>> registeredFlags;
    /**
     * Global reload counter starting at 0; init and invalidateCaches raise it, so every flag whose
     * cachedGeneration is lower reloads on its next get.
     */
    public static final AtomicInteger generation;
    public final FlagStore store;
    public final String name;
    public volatile T cachedValue;
    /**
     * Starts at -1 so the first get loads even while generation is still 0.
     */
    public volatile int cachedGeneration = -1;
    public final T defaultValue;
    public final boolean useCache;


    public PhenotypeFlag(FlagStore store, String name, T defaultValue, boolean useCache) {
        // A store without a URI is refused here, so every constructed flag has a URI when get
        // chooses its loader.
        if(store.uri == null) {
            throw new IllegalArgumentException("Must pass a valid SharedPreferences file name or ContentProvider URI");
        }
        this.store = store;
        this.name = name;
        this.defaultValue = defaultValue;
        this.useCache = useCache;
    }

    public PhenotypeFlag(FlagStore store, String name, Object defaultValue, boolean useCache, LongFlag marker) {
        this(store, name, (T) defaultValue, useCache);
    }

    public static PhenotypeFlag createBoolean(FlagStore store, String name, boolean defaultValue, boolean useCache) {
        return PhenotypeFlag.booleanFlag(store, name, defaultValue, true);
    }

    public static PhenotypeFlag createDouble(FlagStore store, String name, double defaultValue, boolean useCache) {
        return PhenotypeFlag.doubleFlag(store, name, defaultValue, true);
    }

    public static PhenotypeFlag createLong(FlagStore store, String name, long defaultValue, boolean useCache) {
        return PhenotypeFlag.longFlag(store, name, defaultValue, true);
    }

    public static PhenotypeFlag createString(FlagStore store, String name, String defaultValue, boolean useCache) {
        return PhenotypeFlag.stringFlag(store, name, defaultValue, true);
    }

    public static PhenotypeFlag<Double> doubleFlag(FlagStore store, String name, double defaultValue, boolean useCache) {
        return new DoubleFlag(store, name, defaultValue, true);
    }

    public final String getKey() {
        return this.qualifiedName(this.store.prefix);
    }

    public static PhenotypeFlag<Long> longFlag(FlagStore store, String name, long defaultValue, boolean useCache) {
        return new LongFlag(store, name, defaultValue, true);
    }

    /**
     * An empty prefix yields the bare name; otherwise the two are joined, so prefix "app:" and
     * name "x" give "app:x".
     */
    public final String qualifiedName(String prefix) {
        if(prefix != null && prefix.isEmpty()) {
            return this.name;
        }
        return prefix + this.name;
    }

    @Deprecated
    public static void init(Context newContext) {
        synchronized(PhenotypeFlag.LOCK) {
            // Prefer the application context so the object kept in the static field is not a
            // shorter-lived one passed in.
            Context applicationContext = newContext.getApplicationContext();
            if(applicationContext != null) {
                newContext = applicationContext;
            }
            // Passing the same context again changes nothing; a new one drops the loaders' cached
            // instances and raises generation so all flags reload against it.
            if(PhenotypeFlag.context != newContext) {
                ProviderFlagLoader.reset();
                PrefsFlagLoader.reset();
                FallbackFlagLoader.reset();
                // The lambda reads the static context when the supplier is called, not now, so it
                // sees newContext assigned just below.
                PhenotypeFlag.configSupplier = SupplierUtil.memoize(() -> FlagOverridesReader.read(PhenotypeFlag.context));
                PhenotypeFlag.context = newContext;
                PhenotypeFlag.generation.incrementAndGet();
            }
        }
    }

    /**
     * Forces every flag to reload on its next get without touching context or loaders.
     */
    public static void invalidateCaches() {
        PhenotypeFlag.generation.incrementAndGet();
    }

    public final T get() {
        // Generation is read once; a flag already loaded at it returns cachedValue without
        // locking, and otherwise the check repeats under this flag's monitor so concurrent callers
        // load at most once per generation.
        int currentGeneration = PhenotypeFlag.generation.get();
        if(this.cachedGeneration < currentGeneration) {
            synchronized(this) {
                if(this.cachedGeneration < currentGeneration) {
                    if(PhenotypeFlag.context == null) {
                        throw new IllegalStateException("Must call PhenotypeFlag.init() first");
                    }
                    // When this entry matches FlagPatterns.ENABLED, the stored value is skipped
                    // and resolution goes straight to the fallback and default.
                    String bypass = (String)FallbackFlagLoader.getInstance(PhenotypeFlag.context).getFlag("gms:phenotype:phenotype_flag:debug_bypass_phenotype");
                    Object value;
                    if(bypass == null || !FlagPatterns.ENABLED.matcher(bypass).matches()) {
                        // The provider loader is used only when ProviderAccess reports the URI
                        // available; otherwise value stays null and the fallback path runs.
                        FlagLoader loader = this.store.uri == null ? PrefsFlagLoader.getInstance(PhenotypeFlag.context, null) : (ProviderAccess.isAvailable(PhenotypeFlag.context, this.store.uri) ? ProviderFlagLoader.getInstance(PhenotypeFlag.context.getContentResolver(), this.store.uri) : null);
                        if(loader != null) {
                            Object rawValue = loader.getFlag(this.getKey());
                            if(rawValue != null) {
                                value = this.parseValue(rawValue);
                            }
                            else {
                                value = null;
                            }
                        }
                        else {
                            value = null;
                        }
                    }
                    else {
                        // Debug switch: skip the stored Phenotype value
                        if(Log.isLoggable("PhenotypeFlag", Log.DEBUG)) {
                            Log.d("PhenotypeFlag", "Bypass reading Phenotype values for flag: " + this.getKey());
                        }
                        value = null;
                    }
                    if(value == null) {
                        Object fallbackValue = FallbackFlagLoader.getInstance(PhenotypeFlag.context).getFlag(this.qualifiedName(this.store.fallbackPrefix));
                        if(fallbackValue == null) {
                            value = null;
                        }
                        else {
                            value = this.parseValue(fallbackValue);
                        }
                        // A null from the fallback parse also ends at defaultValue, as does a
                        // missing fallback entry.
                        if(value == null) {
                            value = this.defaultValue;
                        }
                    }
                    // An available override replaces the value, falling back to the default when the flag is absent
                    OptionalValue<FlagOverrides> overrides = PhenotypeFlag.configSupplier.get();
                    if(overrides.isPresent()) {
                        String overrideValue = overrides.get().lookup(this.store.uri, null, this.store.prefix, this.name);
                        if(overrideValue == null) {
                            value = this.defaultValue;
                        }
                        else {
                            value = this.parseValue(overrideValue);
                        }
                    }
                    // The value is written before the generation, so a thread whose fast path sees
                    // the new cachedGeneration also sees the new value, both fields being
                    // volatile.
                    this.cachedValue = (T) value;
                    this.cachedGeneration = currentGeneration;
                }
            }
        }
        return this.cachedValue;
    }

    public static PhenotypeFlag<Boolean> booleanFlag(FlagStore store, String name, boolean defaultValue, boolean useCache) {
        return new BooleanFlag(store, name, defaultValue, true);
    }

    public static PhenotypeFlag<String> stringFlag(FlagStore store, String name, String defaultValue, boolean useCache) {
        return new StringFlag(store, name, defaultValue, true);
    }

    /**
     * Converts a raw loader object or override string to T; for loader values a null result makes
     * get move on to the next source.
     */
    public abstract T parseValue(Object value);

    static {
        LOCK = new Object();
        registeredFlags = new AtomicReference();
        generation = new AtomicInteger();
    }
}
