/*
 * Holds one static flag that any code in the process can read or set. Being static, it starts
 * false in each new process and lasts as long as the process.
 */
package sanb.akgpr.net.Object;

/**
 * App-wide state kept between screens.
 */
public class TempObjs {
    /**
     * True when the account has changed on the server and the account screen should reload it.
     */
    public static boolean update_account;

    public static void set_Update_account(boolean update) {
        update_account = update;
    }
}
