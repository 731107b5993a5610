/*
 * Base for messages made through builders. Subclasses answer dynamicMethod's method numbers, such
 * as NEW_BUILDER and NEW_MUTABLE_INSTANCE, with new objects. A builder edits its own instance, and
 * build freezes that instance's MessageList fields and returns the instance itself, not a copy;
 * copyOnWrite clones it. A registry maps message classes to default instances.
 */
package app.config;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class LiteMessage<M extends LiteMessage<M, B>, B extends LiteMessage.BaseBuilder<M, B>> extends AbstractLiteMessage implements Cloneable {
    // Method numbers passed to dynamicMethod
    public static final int NEW_MUTABLE_INSTANCE = 1;
    public static final int NEW_BUILDER = 2;
    /**
     * A later registration for a class replaces the earlier one; a null key or value throws
     * NullPointerException.
     */
    private static final Map<Class<?>, LiteMessage<?, ?>> defaultInstances = new ConcurrentHashMap<>();
    private static final MessageList<?> EMPTY_LIST = new MessageList<>(Collections.emptyList());

    static {
        LiteMessage.EMPTY_LIST.makeImmutable();
    }

    public static <T extends LiteMessage<?, ?>> void registerDefaultInstance(Class<T> messageClass, T defaultInstance) {
        LiteMessage.defaultInstances.put(messageClass, defaultInstance);
    }

    public static <E> MessageList<E> emptyList() {
        // The cast is unchecked: one frozen list serves every element type, so a caller must take
        // mutableCopy before adding.
        return (MessageList<E>) LiteMessage.EMPTY_LIST;
    }

    public static <E> MessageList<E> mutableCopy(MessageList<E> list) {
        // The copy is modifiable even when the source is frozen, and the two lists change
        // independently.
        return new MessageList<>(list);
    }

    public static Object newMessageInfo(LiteMessage<?, ?> defaultInstance, String info, Object[] objects) {
        return new Object[]{defaultInstance, info, objects};
    }

    public final B createBuilder() {
        return (B) this.dynamicMethod(LiteMessage.NEW_BUILDER, null, null);
    }

    public abstract Object dynamicMethod(int method, Object input, Object extra);

    public static final class DefaultParser<T extends LiteMessage<T, ?>> implements MessageParser<T> {
        private final T defaultInstance;

        public DefaultParser(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }

    public abstract static class BaseBuilder<M extends LiteMessage<M, B>, B extends BaseBuilder<M, B>> {
        protected M instance;
        protected boolean isBuilt;

        protected BaseBuilder(M defaultInstance) {
            this.instance = (M) defaultInstance.dynamicMethod(LiteMessage.NEW_MUTABLE_INSTANCE, null, null);
        }

        protected final void copyOnWrite() {
            try {
                // Unless a subclass overrides clone, Object.clone copies shallowly, so the list
                // fields still share their MessageList objects.
                this.instance = (M) this.instance.clone();
            }
            catch(CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }

        public final M build() {
            // The built instance keeps its lists: a later change copies them first
            try {
                // Only the concrete class's own fields whose declared type is exactly MessageList
                // are frozen; inherited fields and fields declared as List are not.
                for(Field field : this.instance.getClass().getDeclaredFields()) {
                    if(field.getType() == MessageList.class) {
                        field.setAccessible(true);
                        ((MessageList<?>) field.get(this.instance)).makeImmutable();
                    }
                }
            }
            catch(IllegalAccessException e) {
                throw new AssertionError(e);
            }
            this.isBuilt = true;
            return this.instance;
        }
    }
}
