/*
 * Wraps one immutable record type for an account's order entries. id and action are ints and the
 * other fields are strings.
 */
package sanb.akgpr.net.dummy;

/**
 * The account's flag orders, as the server lists them.
 */
public class DummyContentOrders {

    /**
     * BackendCallsTest shows getOrderssFrServer returning these in the order the flags were sent.
     * There, text holds the reason given with a flag and number holds the flagged number.
     */
    public static class DummyItemOreders {
        public final int id;
        /**
         * Differs for each flag, even for two flags on the same number.
         */
        public final String flag_id;
        public final String rec_id;
        public final String status;
        public final int action;
        public final String capture_date;
        public final String text;
        public final String name;
        public final String number;

        public DummyItemOreders(int id, String flag_id, String rec_id, String status, int action,
                                String capture_date, String text, String name, String number) {
            this.id = id;
            this.flag_id = flag_id;
            this.rec_id = rec_id;
            this.status = status;
            this.action = action;
            this.capture_date = capture_date;
            this.text = text;
            this.name = name;
            this.number = number;
        }
    }
}
