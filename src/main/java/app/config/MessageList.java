/*
 * A list that copies its input into its own ArrayList and can be frozen once with makeImmutable.
 * After that, set, add and remove throw UnsupportedOperationException while reads go on.
 * AbstractList routes add(E), clear and iterator removal through these methods, so they fail too.
 */
package app.config;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public final class MessageList<E> extends AbstractList<E> {
    private final List<E> list;
    private boolean modifiable = true;

    public MessageList(List<E> list) {
        this.list = new ArrayList<>(list);
    }

    public final boolean isModifiable() {
        return this.modifiable;
    }

    public final void makeImmutable() {
        // There is no way back; the only route to a changeable list is a copy, as
        // LiteMessage.mutableCopy makes.
        this.modifiable = false;
    }

    private void ensureModifiable() {
        if(!this.modifiable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final E get(int index) {
        return this.list.get(index);
    }

    @Override
    public final int size() {
        return this.list.size();
    }

    @Override
    public final E set(int index, E element) {
        this.ensureModifiable();
        return this.list.set(index, element);
    }

    @Override
    public final void add(int index, E element) {
        this.ensureModifiable();
        this.list.add(index, element);
    }

    @Override
    public final E remove(int index) {
        this.ensureModifiable();
        return this.list.remove(index);
    }
}
