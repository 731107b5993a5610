/*
 * Supplies a value on request; SupplierUtil.memoize makes one compute only once.
 */
package app.config;

public interface ValueSupplier<T> {
    T get();
}
