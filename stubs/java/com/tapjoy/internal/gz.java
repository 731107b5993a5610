// Stand-in for the ad SDK's shared state gz: one instance with its field p.
package com.tapjoy.internal;

public final class gz {
    private static final gz instance = new gz();
    public String p;

    public static gz a() {
        return gz.instance;
    }
}
