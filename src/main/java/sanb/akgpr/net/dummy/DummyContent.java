/*
 * Holds one static, mutable list shared by MainActivity and the list adapter. MainActivity clears
 * and refills it in onPostExecute, on the main thread, after each search. It has no locking.
 */
package sanb.akgpr.net.dummy;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows that the main screen lists: the latest search results, which CListAdapter binds.
 */
public class DummyContent {

    public static final List<DummyItem> ITEMS = new ArrayList<DummyItem>();

    /**
     * number_title is filled with the name and number_value with the number.
     */
    public static class DummyItem {
        public final String number_id;
        public final String number_title;
        public final String number_value;

        public DummyItem(String number_id, String number_title, String number_value) {
            this.number_id = number_id;
            this.number_title = number_title;
            this.number_value = number_value;
        }
    }
}
