// Stand-in for the ad SDK's TJCorePlacement: only what TJCorePlacement$5 calls.
package com.tapjoy;

public class TJCorePlacement {
    public String f;
    private final PlacementHandoff handoff = new PlacementHandoff();

    public static PlacementHandoff n(TJCorePlacement placement) {
        return placement.handoff;
    }
}
