/*
 * Drives MainActivity through its widgets under Robolectric against a new BackendServer per test.
 * AsyncTasks run inline, so every click finishes its server call before idle() flushes the UI.
 * Helpers type and run a search, render the list as "name number;" text, open a row's menu dialog
 * and pick an item by index, and count rows in the local star and block tables. The tests show the
 * menu indexes are 0 location, 1 call, 2 contact, 3 star, 4 share, 5 search by name, 6 search by
 * number, 7 flag and 8 block.
 */
package sanb.akgpr.net;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import sanb.akgpr.net.Db.DBlock;
import sanb.akgpr.net.Db.DStar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private BackendServer server;
    private Context context;
    private MainActivity activity;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        // Runs AsyncTask work inline, so searches and registration finish inside the click that
        // starts them.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        server = TestBackend.start();
        context = RuntimeEnvironment.getApplication();
        // The activity is built after the server starts, so its first-launch registration reaches
        // the server.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = (ListView) activity.findViewById(R.id.main_list);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void search(String text, int button) {
        ((EditText) activity.findViewById(R.id.main_search_text)).setText(text);
        activity.findViewById(button).performClick();
        // Lets the search reply reach the adapter and the rows get built before a test reads them.
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        // populateItems makes the ListView create its child views, which Robolectric does not lay
        // out on its own, so rows() and menu() can find them.
        shadowOf(list).populateItems();
    }

    private String rows() {
        StringBuilder rows = new StringBuilder();
        // Reads only the children the ListView has created, which is every row for these short
        // result lists.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.append(((TextView) list.getChildAt(i).findViewById(R.id.number_title)).getText()).append(' ')
                    .append(((TextView) list.getChildAt(i).findViewById(R.id.number_value)).getText()).append(';');
        }
        return rows.toString();
    }

    /** Opens the row's boom menu and picks one of its nine actions. */
    private void menu(int row, int action) {
        // The bmb view opens an AlertDialog that lists the row's nine actions.
        list.getChildAt(row).findViewById(R.id.bmb).performClick();
        idle();
        // clickOnItem picks an action by its position in that dialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(action);
        idle();
    }

    /** How many rows of the helper's table the query finds. */
    private static int count(SQLiteOpenHelper helper, String sql, String... args) {
        // The helper is closed after counting, so each count reopens its database.
        Cursor cursor = helper.getReadableDatabase().rawQuery(sql, args);
        int count = cursor.getCount();
        cursor.close();
        helper.close();
        return count;
    }

    @Test
    public void newInstallGetsItsAccount() throws Exception {
        // setUp already launched the activity, and its registration stored a usertoken and reg =
        // 1. The server holds that account with 0 points.
        String usertoken = TestBackend.prefs(context).getString("usertoken", "");
        assertEquals(1, TestBackend.prefs(context).getInt("reg", 0));
        assertEquals(0, server.accounts.get(usertoken).getInt("points"));
    }

    @Test
    public void searchesByNameAndByNumber() {
        // The query AHMED matches a first name and a last name, so name search ignores case and
        // matches anywhere in the name.
        search("AHMED", R.id.main_search_name);
        assertEquals("Ahmed Ali +966501234567;Sara Ahmed +966502345678;", rows());
        // The partial number 503456789 finds the full +966503456789, so number search matches part
        // of a number.
        search("503456789", R.id.main_search_number);
        assertEquals("Omar Hassan +966503456789;", rows());
        search("nobody", R.id.main_search_name);
        // A search with no match leaves the adapter with no rows.
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void rowActionsLocationCallContactShare() {
        search("omar", R.id.main_search_name);
        // Action 0 only shows the full_version toast.
        menu(0, 0);
        assertEquals(context.getString(R.string.full_version), ShadowToast.getTextOfLatestToast());

        // Call dials the row's number directly with ACTION_CALL.
        menu(0, 1);
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+966503456789", call.getDataString());

        menu(0, 2);
        Intent contact = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContactsContract.Intents.SHOW_OR_CREATE_CONTACT, contact.getAction());
        assertEquals("tel:+966503456789", contact.getDataString());

        // The shared text puts the name and number around a bar with two spaces on each side.
        menu(0, 4);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("name: Omar Hassan  |  number:+966503456789", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void starAndBlockKeepTheRow() {
        search("omar", R.id.main_search_name);
        // Star stores the number, name and rec_id 3 in the star table, and block stores the number
        // and name in the block table.
        menu(0, 3);
        menu(0, 8);
        assertEquals(1, count(new DStar(context), "SELECT * FROM star WHERE number = ? AND name = ? AND rec_id = ?",
                "+966503456789", "Omar Hassan", "3"));
        assertEquals(1, count(new DBlock(context), "SELECT * FROM block WHERE number = ? AND name = ?",
                "+966503456789", "Omar Hassan"));
    }

    @Test
    public void rowBoundAgainShowsOnlyItsOwnMenu() {
        // Two searches bind row 0 first to one record and then to another. Starring it must store
        // only the new record's rec_id 3, and the dialog must still list nine items, not items
        // from the earlier binding as well.
        search("ahmed", R.id.main_search_name);
        search("omar", R.id.main_search_name);
        menu(0, 3);
        assertEquals(9, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());
        assertEquals(1, count(new DStar(context), "SELECT * FROM star WHERE rec_id = ?", "3"));
    }

    @Test
    public void rowSearchesAgainByNameAndByNumber() {
        search("ahmed", R.id.main_search_name);
        // Row 1 searched by name leaves only itself. Row 0, searched by number, then also finds a
        // second entry with the same number.
        menu(1, 5);
        assertEquals("Sara Ahmed +966502345678;", rows());
        menu(0, 6);
        assertEquals("Sara Ahmed +966502345678;Sara Office +966502345678;", rows());
    }

    @Test
    public void flagNeedsPointsThenSendsTheReasonAndPosition() throws Exception {
        search("omar", R.id.main_search_name);
        // On the registered account with no points, the flag action only shows the
        // no_enough_points toast.
        menu(0, 7);
        assertEquals(context.getString(R.string.no_enough_points), ShadowToast.getTextOfLatestToast());

        // Switches to a funded account. Each accepted flag costs 2 points, leaving 3 after the
        // first and 1 after the second.
        TestBackend.account(context, "flagger", 1);
        search("omar", R.id.main_search_name);
        flag("spam calls");
        assertEquals(context.getString(R.string.flag_req), ShadowToast.getTextOfLatestToast());
        assertEquals(3, TestBackend.prefs(context).getInt("a_point", 0));

        // A cached GPS fix is set only before the second flag. The first order therefore carries
        // an empty lat, and the second carries 12.5 and 3.25 as GPSTracker reads them.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(12.5);
        location.setLongitude(3.25);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        search("omar", R.id.main_search_name);
        flag("again");
        assertEquals(1, TestBackend.prefs(context).getInt("a_point", 0));

        JSONObject first = server.accounts.get("flagger").getJSONArray("orders").getJSONObject(0);
        assertEquals("spam calls", first.getString("text"));
        assertEquals("", first.getJSONObject("gps").getString("lat"));
        JSONObject second = server.accounts.get("flagger").getJSONArray("orders").getJSONObject(1);
        assertEquals("12.5", second.getJSONObject("gps").getString("lat"));
        assertEquals("3.25", second.getJSONObject("gps").getString("long"));
    }

    /**
     * Types the reason into the flag dialog's own view, which is an EditText, and presses the
     * positive button.
     */
    private void flag(String reason) {
        menu(0, 7);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(reason);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void buttonsOpenTheAccountAndTheTerms() {
        // Each button starts its screen by explicit class name.
        activity.findViewById(R.id.main_account).performClick();
        assertEquals(AccountActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.main_terms).performClick();
        assertEquals(termsofservice.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
