/*
 * Converts a raw flag value to a Double. A Double passes through, and a string goes through
 * Double.valueOf, so "0.75" gives 0.75. Other types, even an Integer or Float, and unparsable
 * strings such as "x" are logged and give null.
 */
package app.config;

import android.util.Log;

public final class DoubleFlag extends PhenotypeFlag<Double> {
    public DoubleFlag(FlagStore store, String name, Double defaultValue, boolean useCache) {
        super(store, name, defaultValue, useCache);
    }

    @Override
    public final Double parseValue(Object value) {
        if(value instanceof Double) {
            return (Double) value;
        }
        if(value instanceof String) {
            try {
                return Double.valueOf((String) value);
            }
            catch(NumberFormatException e) {
            }
        }
        Log.e("PhenotypeFlag", "Invalid double value for " + this.getKey() + ": " + value);
        return null;
    }
}
