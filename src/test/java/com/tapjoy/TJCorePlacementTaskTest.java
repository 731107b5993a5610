/*
 * Checks that running TJCorePlacement$5 hands over gz.a().p as it stands at run time, set here
 * after the task was made, together with the placement's f.
 */
package com.tapjoy;

import static org.junit.Assert.assertEquals;

import com.tapjoy.internal.gz;

import org.junit.Test;

public class TJCorePlacementTaskTest {
    @Test
    public void runHandsOverCurrentState() {
        TJCorePlacement placement = new TJCorePlacement();
        placement.f = "placement";
        Runnable task = new TJCorePlacement$5(placement);
        gz.a().p = "set after the task was made";
        task.run();
        assertEquals("set after the task was made", TJCorePlacement.n(placement).p);
        assertEquals("placement", TJCorePlacement.n(placement).f);
    }
}
