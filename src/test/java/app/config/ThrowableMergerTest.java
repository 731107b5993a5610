/*
 * Checks that ThrowableMerger.addSuppressed leaves the second exception as the only suppressed
 * exception of the first.
 */
package app.config;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class ThrowableMergerTest {
    @Test
    public void addsSuppressed() {
        Throwable throwable = new Exception("a");
        Throwable suppressed = new Exception("b");
        new ThrowableMerger().addSuppressed(throwable, suppressed);
        assertArrayEquals(new Throwable[]{suppressed}, throwable.getSuppressed());
    }
}
