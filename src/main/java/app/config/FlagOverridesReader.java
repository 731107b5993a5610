/*
 * Loads overrides from a file in the app's files directory into a FlagOverrides, and gives absent
 * when the file is missing or any read fails.
 */
package app.config;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public final class FlagOverridesReader {
    public static OptionalValue<FlagOverrides> read(Context context) {
        // One override a line: store uri, prefix, name, value, separated by tabs
        File file = new File(context.getFilesDir(), "flag_overrides.txt");
        if(!file.exists()) {
            return OptionalValue.absent();
        }
        Map<String, String> values = new HashMap<>();
        try {
            for(String line : Files.readAllLines(file.toPath())) {
                // The last tab splits the value from the key, so "uri\tp:\tlisted\t9" maps
                // "uri\tp:\tlisted" to "9", the key FlagOverrides.lookup builds. Lines without a
                // tab are skipped, and a repeated key keeps its last value.
                int valueStart = line.lastIndexOf('\t');
                if(valueStart >= 0) {
                    values.put(line.substring(0, valueStart), line.substring(valueStart + 1));
                }
            }
        }
        catch(IOException e) {
            Log.e("PhenotypeFlag", "Unable to read flag overrides", e);
            return OptionalValue.absent();
        }
        return OptionalValue.of(new FlagOverrides(values));
    }
}
