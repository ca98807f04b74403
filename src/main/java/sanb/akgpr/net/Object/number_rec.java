/*
 * Immutable row that ConnectionMethodsTwo's search calls return and MainActivity copies into
 * DummyContent items, all three values as strings.
 */
package sanb.akgpr.net.Object;

/**
 * One search result: the directory entry's id, name and number.
 */
public class number_rec {
    public final String id;
    public final String name;
    public final String number;

    public number_rec(String id, String name, String number) {
        this.id = id;
        this.name = name;
        this.number = number;
    }
}
