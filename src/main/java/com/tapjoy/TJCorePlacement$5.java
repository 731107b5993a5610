/*
 * Runnable that, when run, passes gz.a().p and the placement's f to the object TJCorePlacement.n
 * returns.
 */
package com.tapjoy;

import com.tapjoy.internal.gz;

final class TJCorePlacement$5 implements Runnable {
    public final TJCorePlacement placement;

    public TJCorePlacement$5(TJCorePlacement placement) {
        this.placement = placement;
    }

    @Override
    public final void run() {
        TJCorePlacement.n(this.placement).a(gz.a().p, this.placement.f);
    }
}
