/*
 * Immutable holder whose four fields are written to the block table's b_id, number, name and
 * status columns.
 */
package sanb.akgpr.net.LocalDB;

/**
 * A blocked number, as DBlock stores it.
 */
public class block_obj {
    /**
     * Stored as b_id, not as the table's _id key.
     */
    public final int id;
    public final String number;
    public final String name;
    public final int status;

    public block_obj(int id, String number, String name, int status) {
        this.id = id;
        this.number = number;
        this.name = name;
        this.status = status;
    }
}
