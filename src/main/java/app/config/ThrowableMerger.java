/*
 * Merges one throwable into another through Throwable.addSuppressed.
 */
package app.config;

public final class ThrowableMerger extends ThrowableHelper {
    @Override
    public final void addSuppressed(Throwable throwable, Throwable suppressed) {
        throwable.addSuppressed(suppressed);
    }
}
