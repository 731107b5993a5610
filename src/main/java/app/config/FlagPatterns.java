/*
 * Words that BooleanFlag accepts for true and false, ignoring case; the whole string must match
 * one of them.
 */
package app.config;

import java.util.regex.Pattern;

public final class FlagPatterns {
    public static final Pattern ENABLED = Pattern.compile("1|true|t|yes|y|on", Pattern.CASE_INSENSITIVE);
    public static final Pattern DISABLED = Pattern.compile("0|false|f|no|n|off", Pattern.CASE_INSENSITIVE);
}
