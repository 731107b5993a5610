// Stand-in for the ad SDK's type that TJCorePlacement.n returns: keeps what a(p, f) was handed.
package com.tapjoy;

public final class PlacementHandoff {
    public String p;
    public String f;

    public final void a(String p, String f) {
        this.p = p;
        this.f = f;
    }
}
