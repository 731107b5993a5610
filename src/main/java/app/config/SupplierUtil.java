/*
 * Wraps a supplier so that the delegate's result is computed once and reused, even across threads;
 * a null result is cached too.
 */
package app.config;

public final class SupplierUtil {
    public static <T> ValueSupplier<T> memoize(ValueSupplier<T> delegate) {
        return new ValueSupplier<T>() {
            private volatile boolean computed;
            private T value;

            @Override
            public T get() {
                if(!this.computed) {
                    synchronized(this) {
                        if(!this.computed) {
                            this.value = delegate.get();
                            // Written after value, so a reader that sees computed as true also
                            // sees value; if delegate throws, computed stays false and the next
                            // call retries.
                            this.computed = true;
                        }
                    }
                }
                return this.value;
            }
        };
    }
}
