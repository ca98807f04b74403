/*
 * Runs BackendServer in-process for tests: start() serves DIRECTORY from a temporary file on a
 * free local port and publishes its URL as backend.url, and account() stores a usertoken in the
 * app's preferences, then creates that user and optionally buys points.
 */
package sanb.akgpr.net;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.BackendServer;
import sanb.akgpr.net.ServerConnection.ConnectionMethodsTwo;

/** Starts the backend stand-in on a free port with a small directory and points the app at it. */
final class TestBackend {
    /**
     * Entries 2 and 4 share a phone, so searching the number 502345678, or +966502345678, returns
     * two records, as does the name search sara.
     */
    static final String DIRECTORY = "[{\"id\":\"1\",\"name\":\"Ahmed Ali\",\"phone\":\"501234567\"},"
            + "{\"id\":\"2\",\"name\":\"Sara Ahmed\",\"phone\":\"502345678\"},"
            + "{\"id\":\"3\",\"name\":\"Omar Hassan\",\"phone\":\"503456789\"},"
            + "{\"id\":\"4\",\"name\":\"Sara Office\",\"phone\":\"502345678\"}]";

    static BackendServer start() throws Exception {
        File file = File.createTempFile("directory", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), DIRECTORY.getBytes(StandardCharsets.UTF_8));
        BackendServer server = new BackendServer(0, file.getPath());
        System.setProperty("backend.url", server.url());
        return server;
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getString(R.string.app_id), Context.MODE_PRIVATE);
    }

    /** Makes the app's account on the server, then buys the points of caseValue (none for 0). */
    static ConnectionMethodsTwo account(Context context, String usertoken, int caseValue) throws Exception {
        prefs(context).edit().putString("usertoken", usertoken).commit();
        ConnectionMethodsTwo connection = new ConnectionMethodsTwo(context);
        connection.CreateNewUser(new JSONObject());
        // With the server's table, caseValue 3 leaves the new account at 20 points; values above 5
        // are refused.
        if (caseValue > 0) {
            connection.mainPoints(new JSONObject().put("case_type", "1").put("case_value", "" + caseValue));
        }
        return connection;
    }
}
