/*
 * Holder in which null means absent: of(null) behaves like absent(), isPresent tests for null, and
 * get returns null instead of throwing.
 */
package app.config;

public final class OptionalValue<T> {
    private final T value;

    private OptionalValue(T value) {
        this.value = value;
    }

    public static <T> OptionalValue<T> of(T value) {
        return new OptionalValue<>(value);
    }

    public static <T> OptionalValue<T> absent() {
        return new OptionalValue<>(null);
    }

    public final boolean isPresent() {
        return this.value != null;
    }

    public final T get() {
        return this.value;
    }
}
