/*
 * Immutable holder whose five fields are written to the star table's s_id, number, name, status
 * and rec_id columns.
 */
package sanb.akgpr.net.LocalDB;

/**
 * A starred number, as DStar stores it.
 */
public class star_obj {
    /**
     * A string, stored in the text column s_id, unlike block_obj's integer id.
     */
    public final String id;
    public final String number;
    public final String name;
    public final int status;
    public final String rec_id;

    public star_obj(String id, String number, String name, int status, String rec_id) {
        this.id = id;
        this.number = number;
        this.name = name;
        this.status = status;
        this.rec_id = rec_id;
    }
}
