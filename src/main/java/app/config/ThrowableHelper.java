/*
 * Abstract hook that attaches a suppressed throwable to another throwable.
 */
package app.config;

public abstract class ThrowableHelper {
    public abstract void addSuppressed(Throwable throwable, Throwable suppressed);
}
