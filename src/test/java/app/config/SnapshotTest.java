/*
 * Checks the Snapshot builder: setters, has and clear methods, child lists, the default instance,
 * and that a built snapshot keeps its values while its builder goes on.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class SnapshotTest {
    @Test
    public void buildsReadsAndClears() {
        Snapshot.Builder builder = Snapshot.newBuilder().setName("root").setLabel("l").setCount(3).setRatio(0.5)
                .addChildren(Snapshot.newBuilder().setName("a"))
                .addAllChildren(List.of(Snapshot.newBuilder().setName("b").build()));
        Snapshot snapshot = builder.build();
        assertEquals("root", snapshot.getName());
        assertEquals("l", snapshot.getLabel());
        assertEquals(3, snapshot.getCount());
        assertEquals(0.5, snapshot.getRatio(), 0);
        assertTrue(snapshot.hasName() && snapshot.hasLabel() && snapshot.hasCount() && snapshot.hasRatio());
        assertEquals(2, snapshot.getChildrenCount());
        assertEquals("b", snapshot.getChildrenList().get(1).getName());
        // The builder is reused after build; cleared fields read back as "" and 0, and their has
        // methods give false.
        Snapshot cleared = builder.clearLabel().clearCount().clearRatio().clearChildren().build();
        assertEquals("", cleared.getLabel());
        assertEquals(0, cleared.getCount());
        assertEquals(0, cleared.getRatio(), 0);
        assertFalse(cleared.hasLabel() || cleared.hasCount() || cleared.hasRatio());
        assertEquals(0, cleared.getChildrenCount());
        assertFalse(Snapshot.getDefaultInstance().hasName());
        assertEquals(0, Snapshot.getDefaultInstance().getChildrenCount());
    }

    @Test
    public void builtSnapshotKeepsFieldsWhenBuilderGoesOn() {
        Snapshot.Builder builder = Snapshot.newBuilder().setName("first").addChildren(Snapshot.newBuilder());
        // first must keep "first" and one child after the builder changes, and its child list is
        // frozen, so adding to it throws.
        Snapshot first = builder.build();
        builder.setName("second").addChildren(Snapshot.newBuilder());
        assertEquals("first", first.getName());
        assertEquals(1, first.getChildrenCount());
        assertEquals(2, builder.getChildrenCount());
        assertThrows(UnsupportedOperationException.class, () -> first.getChildrenList().add(first));
    }
}
