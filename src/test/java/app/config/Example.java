/*
 * Runs the flag library against an in-memory provider: the host side fills rows, then the app side
 * reads four flags and builds a nested Snapshot. It prints dark_mode = true, max_items = 25, ratio
 * = 0.75, greeting (default) = hello, and snapshot screen, count 2, child list.
 */
package app.config;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        // The host's part: the flag provider and its values
        Robolectric.setupContentProvider(FlagProvider.class, "app.config.flags");
        Uri uri = Uri.parse("content://app.config.flags/example");
        Context context = RuntimeEnvironment.getApplication();
        // Row keys carry the store prefix "example:", so the flag dark_mode is read from the row
        // example:dark_mode.
        String[][] rows = {{"example:dark_mode", "true"}, {"example:max_items", "25"}, {"example:ratio", "0.75"}};
        for(String[] row : rows) {
            ContentValues values = new ContentValues();
            values.put("key", row[0]);
            values.put("value", row[1]);
            context.getContentResolver().insert(uri, values);
        }
        // The app's part
        PhenotypeFlag.init(context);
        FlagStore store = new FlagStore(uri, "example:", "example_fallback:");
        System.out.println("dark_mode = " + PhenotypeFlag.createBoolean(store, "dark_mode", false, true).get());
        System.out.println("max_items = " + PhenotypeFlag.createLong(store, "max_items", 10, true).get());
        System.out.println("ratio = " + PhenotypeFlag.createDouble(store, "ratio", 1.0, true).get());
        // No greeting row exists, so the default is returned.
        System.out.println("greeting (default) = " + PhenotypeFlag.createString(store, "greeting", "hello", true).get());
        Snapshot snapshot = Snapshot.newBuilder().setName("screen").setCount(2).addChildren(Snapshot.newBuilder().setName("list")).build();
        System.out.println("snapshot " + snapshot.getName() + ", count " + snapshot.getCount() + ", child " + snapshot.getChildrenList().get(0).getName());
    }
}
