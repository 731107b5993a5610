/*
 * Converts a raw flag value to a Long. A Long passes through, and a string goes through
 * Long.valueOf, so "42" gives 42. An Integer, "25.0", " 5" or a number beyond long's range is
 * logged and gives null.
 */
package app.config;

import android.util.Log;

public final class LongFlag extends PhenotypeFlag<Long> {
    public LongFlag(FlagStore store, String name, Long defaultValue, boolean useCache) {
        super(store, name, defaultValue, useCache);
    }

    @Override
    public final Long parseValue(Object value) {
        if(value instanceof Long) {
            return (Long) value;
        }
        if(value instanceof String) {
            try {
                return Long.valueOf((String) value);
            }
            catch(NumberFormatException e) {
            }
        }
        Log.e("PhenotypeFlag", "Invalid long value for " + this.getKey() + ": " + value);
        return null;
    }
}
