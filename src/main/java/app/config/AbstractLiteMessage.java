/*
 * Copies each value into the list; getClass() throws NullPointerException at a null, after earlier
 * values have been added.
 */
package app.config;

import java.util.List;

public abstract class AbstractLiteMessage {
    public static <T> void addAll(Iterable<? extends T> values, List<? super T> list) {
        for(T value : values) {
            value.getClass();
            list.add(value);
        }
    }
}
