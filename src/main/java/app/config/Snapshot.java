/*
 * Lite message holding a name, label, count, ratio, weight and a list of nested Snapshot children,
 * with one presence bit per scalar field. Changes go through the nested Builder, which edits its
 * working instance through the static ...Of helpers, after a copy-on-write step when that instance
 * was already built. The child list starts as an unmodifiable empty list and is swapped for a
 * mutable copy before the first add. dynamicMethod is the single entry point through which the
 * LiteMessage base obtains new instances, builders, message info, the default instance and the
 * parser.
 */
package app.config;

import java.util.List;

public final class Snapshot extends LiteMessage<Snapshot, Snapshot.Builder> implements LiteMessageOrBuilder {
    private static final Snapshot DEFAULT_INSTANCE;
    private static volatile MessageParser<Snapshot> PARSER;
    /**
     * Presence bits: 1 name, 2 label, 4 count, 8 weight, 16 ratio; each has method tests one bit,
     * a setter sets it and a clear masks it off.
     */
    private int bitFields;
    private MessageList<Snapshot> children;
    private long count;
    private String label;
    private String name;
    private double ratio;
    private float weight;

    static {
        DEFAULT_INSTANCE = new Snapshot();
        // The default instance is registered with LiteMessage when the class loads; newBuilder and
        // getDefaultInstance both hand out this same object.
        LiteMessage.registerDefaultInstance(Snapshot.class, DEFAULT_INSTANCE);
    }

    public Snapshot() {
        this.name = "";
        this.label = "";
        this.children = emptyList();
    }

    /**
     * Static ...Of helpers give Builder access to the instance mutators, each delegating straight
     * to the matching instance method.
     */
    public static void addAllChildrenOf(Snapshot snapshot, Iterable iterable) {
        snapshot.addAllChildren(iterable);
    }

    public static void addChildOf(Snapshot snapshot, Snapshot child) {
        snapshot.addChildren(child);
    }

    public static void clearChildrenOf(Snapshot snapshot) {
        snapshot.clearChildren();
    }

    public static void clearCountOf(Snapshot snapshot) {
        snapshot.clearCount();
    }

    public static void clearLabelOf(Snapshot snapshot) {
        snapshot.clearLabel();
    }

    public static void clearRatioOf(Snapshot snapshot) {
        snapshot.clearRatio();
    }

    public static Snapshot getDefaultInstance() {
        return Snapshot.DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return Snapshot.DEFAULT_INSTANCE.createBuilder();
    }

    public static void setCountOf(Snapshot snapshot, long count) {
        snapshot.setCount(count);
    }

    public static void setLabelOf(Snapshot snapshot, String label) {
        snapshot.setLabel(label);
    }

    public static void setNameOf(Snapshot snapshot, String name) {
        snapshot.setName(name);
    }

    public static void setRatioOf(Snapshot snapshot, double ratio) {
        snapshot.setRatio(ratio);
    }

    public final void addAllChildren(Iterable<? extends Snapshot> iterable) {
        // Making the list mutable first means the unmodifiable list from the constructor or
        // clearChildren is never written to.
        this.ensureChildrenIsMutable();
        AbstractLiteMessage.addAll(iterable, this.children);
    }

    public final void addChildren(Snapshot child) {
        // getClass serves as a null check: a null child throws NullPointerException before the
        // list is touched.
        child.getClass();
        this.ensureChildrenIsMutable();
        this.children.add(child);
    }

    public final void clearChildren() {
        // Replaces the list instead of emptying it, so a list previously returned by
        // getChildrenList keeps its elements.
        this.children = LiteMessage.emptyList();
    }

    public final void clearCount() {
        // -5 is ~4, so only the count bit is cleared; the value goes back to 0.
        this.bitFields &= -5;
        this.count = 0L;
    }

    public final void clearLabel() {
        // -3 is ~2, clearing only the label bit; the label returns to the default instance's
        // value.
        this.bitFields &= -3;
        this.label = Snapshot.DEFAULT_INSTANCE.label;
    }

    public final void clearRatio() {
        // -17 is ~16, clearing only the ratio bit; the value goes back to 0.0.
        this.bitFields &= -17;
        this.ratio = 0.0;
    }

    public final void ensureChildrenIsMutable() {
        MessageList<Snapshot> currentChildren = this.children;
        // Copies only when the current list reports itself unmodifiable, so repeated adds reuse
        // one mutable list.
        if(!currentChildren.isModifiable()) {
            this.children = LiteMessage.mutableCopy(currentChildren);
        }
    }

    public final int getChildrenCount() {
        return this.children.size();
    }

    public final List<Snapshot> getChildrenList() {
        // Returns the backing list itself rather than a copy.
        return this.children;
    }

    public final long getCount() {
        return this.count;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getName() {
        return this.name;
    }

    public final double getRatio() {
        return this.ratio;
    }

    public final float getWeight() {
        return this.weight;
    }

    public final boolean hasCount() {
        return (this.bitFields & 4) != 0;
    }

    public final boolean hasLabel() {
        return (this.bitFields & 2) != 0;
    }

    public final boolean hasName() {
        return (this.bitFields & 1) != 0;
    }

    public final boolean hasRatio() {
        return (this.bitFields & 16) != 0;
    }

    public final boolean hasWeight() {
        return (this.bitFields & 8) != 0;
    }

    @Override
    public final Object dynamicMethod(int method, Object input, Object extra) {
        // method is 1-based and mapped through MethodSwitch.table to the case numbers below; any
        // other mapped value throws UnsupportedOperationException.
        switch(MethodSwitch.table[method - 1]) {
            case 1: {
                return new Snapshot();
            }
            case 2: {
                // The argument is ignored by that constructor; null only selects the overload,
                // which then runs the no-argument one.
                return new Builder(null);
            }
            case 3: {
                return LiteMessage.newMessageInfo(Snapshot.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", Snapshot.class});
            }
            case 4: {
                return Snapshot.DEFAULT_INSTANCE;
            }
            case 5: {
                // Lazily create the shared parser with double-checked locking
                MessageParser parser = Snapshot.PARSER;
                if(parser == null) {
                    synchronized(Snapshot.class) {
                        parser = Snapshot.PARSER;
                        if(parser == null) {
                            parser = new LiteMessage.DefaultParser<>(Snapshot.DEFAULT_INSTANCE);
                            // PARSER is volatile, so a thread that finds it set outside the lock
                            // sees a fully built parser.
                            Snapshot.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 6: {
                return (byte) 1;
            }
            case 7: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    public final void setCount(long count) {
        this.bitFields |= 4;
        this.count = count;
    }

    public final void setLabel(String label) {
        // getClass rejects null with NullPointerException before the presence bit is set.
        label.getClass();
        this.bitFields |= 2;
        this.label = label;
    }

    public final void setName(String name) {
        // Same null check as setLabel; name uses bit 1.
        name.getClass();
        this.bitFields |= 1;
        this.name = name;
    }

    public final void setRatio(double ratio) {
        this.bitFields |= 16;
        this.ratio = ratio;
    }

    /**
     * Each mutator checks isBuilt first: after a build it calls copyOnWrite once and clears the
     * flag, so later calls edit the working instance directly. The mutator then delegates to a
     * static ...Of helper and returns this for chaining.
     */
    public static final class Builder extends LiteMessage.BaseBuilder<Snapshot, Snapshot.Builder> implements LiteMessageOrBuilder {
        public Builder() {
            super(Snapshot.getDefaultInstance());
        }

        public final Builder addAllChildren(Iterable<? extends Snapshot> iterable) {
            if(this.isBuilt) {
                this.copyOnWrite();
                this.isBuilt = false;
            }
            Snapshot.addAllChildrenOf(this.instance, iterable);
            return this;
        }

        public final Builder addChildren(Builder builder) {
            if(this.isBuilt) {
                this.copyOnWrite();
                this.isBuilt = false;
            }
            // The nested builder is built before the add, so the built Snapshot, not the builder,
            // joins the list.
            Snapshot.addChildOf(this.instance, builder.build());
            return this;
        }

        public final Builder clearChildren() {
            if(this.isBuilt) {
                this.copyOnWrite();
                this.isBuilt = false;
            }
            Snapshot.clearChildrenOf(this.instance);
            return this;
        }

        public final Builder clearCount() {
            if(this.isBuilt) {
                this.copyOnWrite();
                this.isBuilt = false;
            }
            Snapshot.clearCountOf(this.instance);
            return this;
        }

        public final Builder clearLabel() {
            if(this.isBuilt) {
                this.copyOnWrite();
                this.isBuilt = false;
            }
            Snapshot.clearLabelOf(this.instance);
            return this;
        }

        public final Builder clearRatio() {
            if(this.isBuilt) {
                this.copyOnWrite();
                this.isBuilt = false;
            }
            Snapshot.clearRatioOf(this.instance);
            return this;
        }

        public final int getChildrenCount() {
            return this.instance.getChildrenCount();
        }

        public final Builder setCount(long count) {
            if(this.isBuilt) {
                this.copyOnWrite();
                this.isBuilt = false;
            }
            Snapshot.setCountOf(this.instance, count);
            return this;
        }

        public final Builder setLabel(String label) {
            if(this.isBuilt) {
                this.copyOnWrite();
                this.isBuilt = false;
            }
            Snapshot.setLabelOf(this.instance, label);
            return this;
        }

        public final Builder setName(String name) {
            if(this.isBuilt) {
                this.copyOnWrite();
                this.isBuilt = false;
            }
            Snapshot.setNameOf(this.instance, name);
            return this;
        }

        public final Builder setRatio(double ratio) {
            if(this.isBuilt) {
                this.copyOnWrite();
                this.isBuilt = false;
            }
            Snapshot.setRatioOf(this.instance, ratio);
            return this;
        }

        /**
         * The marker parameter is ignored; dynamicMethod calls this with null.
         */
        public Builder(MethodSwitch marker) {
            this();
        }
    }

}
