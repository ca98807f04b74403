/*
 * Calls ConnectionMethodsTwo directly against a BackendServer that TestBackend starts before each
 * test and stops after, with no activity involved. The tests read the preferences
 * TestBackend.prefs returns to see what each call stored, such as reg, done_contact, a_point, gps,
 * membership and s_ads. TestBackend.account makes an account for the given token and returns a
 * connection for it; with 3 as its last argument, the balance read back is 20.
 */
package sanb.akgpr.net;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import backend.BackendServer;
import sanb.akgpr.net.Object.number_rec;
import sanb.akgpr.net.ServerConnection.ConnectionMethodsTwo;
import sanb.akgpr.net.dummy.DummyContentOrders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Each public call of ConnectionMethodsTwo against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackendCallsTest {
    private BackendServer server;
    private Context context;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        context = RuntimeEnvironment.getApplication();
        prefs = TestBackend.prefs(context);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds a flag request for record 3 with a fixed name and action 1; only the number and the
     * reason text change.
     */
    private static JSONObject flag(String number, String text) throws Exception {
        return new JSONObject().put("number", number).put("name", "Omar Hassan").put("rec_id", "3")
                .put("action", "1").put("text", text);
    }

    /**
     * Builds the same shape of request that MainActivity.search sends.
     */
    private static JSONObject search(String text, String type) throws Exception {
        return new JSONObject().put("search", text).put("type", type);
    }

    @Test
    public void createUserThenLogin() throws Exception {
        // The server has not seen this token yet, so login reports result 0 until CreateNewUser
        // registers it.
        prefs.edit().putString("usertoken", "new").commit();
        ConnectionMethodsTwo connection = new ConnectionMethodsTwo(context);
        assertEquals(0, connection.ServerLogin(new JSONObject()).getInt("result"));
        // Success returns 1 and stores reg = 1 and done_contact = true. The new account then logs
        // in with result 1 and 0 points.
        assertEquals(1, connection.CreateNewUser(new JSONObject()));
        assertEquals(1, prefs.getInt("reg", 0));
        assertTrue(prefs.getBoolean("done_contact", false));
        JSONObject login = connection.ServerLogin(new JSONObject());
        assertEquals(1, login.getInt("result"));
        assertEquals(0, login.getInt("points"));
    }

    @Test
    public void createUserOfflineLeavesTheInstallUnregistered() throws Exception {
        // With the server stopped, CreateNewUser returns 0 and reg stays unset, which makes
        // MainActivity try registering again on its next launch.
        server.stop();
        assertEquals(0, new ConnectionMethodsTwo(context).CreateNewUser(new JSONObject()));
        assertEquals(0, prefs.getInt("reg", 0));
    }

    @Test
    public void pointsServiceAddsAndSpendsOrRefusesWhenShort() throws Exception {
        ConnectionMethodsTwo connection = TestBackend.account(context, "spender", 3);
        assertEquals(20, prefs.getInt("a_point", 0));
        // case_type 2 with case_ 4 spends 5 points and stores gps = 1: 20 - 5 = 15.
        assertTrue(connection.mainPoints(new JSONObject().put("case_type", "2").put("case_", "4")));
        assertEquals(15, prefs.getInt("a_point", 0));
        assertEquals(1, prefs.getInt("gps", 0));

        // case_ 5 is refused at 15 points. mainPoints returns false, the balance stays 15 and
        // membership stays 0.
        assertFalse(connection.mainPoints(new JSONObject().put("case_type", "2").put("case_", "5")));
        assertEquals(15, prefs.getInt("a_point", 0));
        assertEquals(0, prefs.getInt("membership", 0));
    }

    @Test
    public void accountInfoWritesPointsAndAdRemoval() throws Exception {
        ConnectionMethodsTwo connection = TestBackend.account(context, "reader", 4);
        // Before case_ 2 is bought, account info leaves s_ads at 0.
        connection.getAccountInfoFServer();
        assertEquals(0, prefs.getInt("s_ads", 0));
        assertTrue(connection.mainPoints(new JSONObject().put("case_type", "2").put("case_", "2")));
        // Wipes every local value except the token, so the next getAccountInfoFServer must rebuild
        // a_point and s_ads from the server reply alone.
        prefs.edit().clear().putString("usertoken", "reader").commit();

        connection.getAccountInfoFServer();
        // The server reply alone restores the points and the ad flag after the wipe.
        assertEquals(30, prefs.getInt("a_point", 0));
        assertEquals(1, prefs.getInt("s_ads", 0));
    }

    @Test
    public void flagsCostPointsAndBecomeOrders() throws Exception {
        ConnectionMethodsTwo connection = TestBackend.account(context, "flagger", 2);
        // Both flags to the same number are accepted, and a_point is 6 afterwards.
        assertTrue(connection.sendFlagToServer(flag("+966503456789", "spam")));
        assertTrue(connection.sendFlagToServer(flag("+966503456789", "again")));
        assertEquals(6, prefs.getInt("a_point", 0));

        // Orders come back in the order they were sent, each with the number and reason it was
        // flagged with and its own flag_id.
        ArrayList<DummyContentOrders.DummyItemOreders> orders = connection.getOrderssFrServer();
        assertEquals(2, orders.size());
        assertEquals("+966503456789", orders.get(0).number);
        assertEquals("spam", orders.get(0).text);
        assertEquals("again", orders.get(1).text);
        assertFalse(orders.get(0).flag_id.equals(orders.get(1).flag_id));
    }

    @Test
    public void flagIsRefusedWhenPointsAreShort() throws Exception {
        ConnectionMethodsTwo connection = TestBackend.account(context, "poor", 0);
        // With 0 points the flag is refused and no order is recorded.
        assertFalse(connection.sendFlagToServer(flag("+966503456789", "spam")));
        assertEquals(0, connection.getOrderssFrServer().size());
    }

    @Test
    public void searchesListTheMatches() throws Exception {
        ConnectionMethodsTwo connection = new ConnectionMethodsTwo(context);
        // The lowercase query sara finds two entries whose names start with Sara, so name search
        // ignores case. Ids come back as strings.
        ArrayList<number_rec> byName = connection.getResultsFrServer(search("sara", "name"));
        assertEquals(2, byName.size());
        assertEquals("Sara Ahmed", byName.get(0).name);
        assertEquals("+966502345678", byName.get(0).number);
        assertEquals("2", byName.get(0).id);

        // The call-or-SMS search returns the number without the leading +966, so the number
        // differs from the one searched for.
        ArrayList<number_rec> caller = connection.getResultsFrServerCallOrSms(search("+966501234567", "number"));
        assertEquals(1, caller.size());
        assertEquals("Ahmed Ali", caller.get(0).name);
        assertEquals("501234567", caller.get(0).number);
    }

    @Test
    public void searchThatMatchesNothingIsEmpty() throws Exception {
        // No match gives an empty list, not null.
        assertEquals(0, new ConnectionMethodsTwo(context).getResultsFrServer(search("nobody", "name")).size());
    }

    @Test
    public void contactUsNeedsAMessage() throws Exception {
        ConnectionMethodsTwo connection = new ConnectionMethodsTwo(context);
        assertTrue(connection.sendContactUsToServer(new JSONObject().put("message", "Please add my shop")));
        // A request whose message is empty is refused.
        assertFalse(connection.sendContactUsToServer(new JSONObject().put("message", "")));
    }

    @Test
    public void noServerGivesNoReply() throws Exception {
        // Offline, ServerLogin returns null instead of throwing and sendFlagToServer returns
        // false, so callers have to handle a null reply.
        server.stop();
        ConnectionMethodsTwo connection = new ConnectionMethodsTwo(context);
        assertNull(connection.ServerLogin(new JSONObject()));
        assertFalse(connection.sendFlagToServer(flag("+966503456789", "spam")));
    }
}
