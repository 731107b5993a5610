/*
 * Converts a raw flag value to a Boolean. A Boolean passes through, and a string must match a
 * whole FlagPatterns word, ignoring case, so "YES" gives true and "Off" gives false. Anything
 * else, including null or "maybe", is logged and gives null.
 */
package app.config;

import android.util.Log;

public final class BooleanFlag extends PhenotypeFlag<Boolean> {
    public BooleanFlag(FlagStore store, String name, Boolean defaultValue, boolean useCache) {
        super(store, name, defaultValue, useCache);
    }

    @Override
    public final Boolean parseValue(Object value) {
        if(value instanceof Boolean) {
            return (Boolean) value;
        }
        if(value instanceof String) {
            if(FlagPatterns.ENABLED.matcher((String) value).matches()) {
                return true;
            }
            if(FlagPatterns.DISABLED.matcher((String) value).matches()) {
                return false;
            }
        }
        Log.e("PhenotypeFlag", "Invalid boolean value for " + this.getKey() + ": " + value);
        return null;
    }
}
