package app.config;

/**
 * Each entry equals its index plus one, so each method maps to itself.
 */
public final class MethodSwitch {
    // dynamicMethod's case for each method number, table[method - 1]
    public static final int[] table = {1, 2, 3, 4, 5, 6, 7};
}
