/*
 * Accepts only a String raw value, empty strings included; any other type, such as the Integer 1,
 * is logged and gives null.
 */
package app.config;

import android.util.Log;

public final class StringFlag extends PhenotypeFlag<String> {
    public StringFlag(FlagStore store, String name, String defaultValue, boolean useCache) {
        super(store, name, defaultValue, useCache);
    }

    @Override
    public final String parseValue(Object value) {
        if(value instanceof String) {
            return (String) value;
        }
        Log.e("PhenotypeFlag", "Invalid string value for " + this.getKey() + ": " + value);
        return null;
    }
}
