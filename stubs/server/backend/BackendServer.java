// Stand-in for the app's backend server, which cannot be had here. It answers the JSON POSTs of
// ConnectionMethodsTwo on 127.0.0.1, keeps accounts by usertoken in memory and searches a directory
// of names and phones read from a JSON file (an array of {"id", "name", "phone"}).
// On its own: mvn -q test-compile exec:java -Dexec.args="8080 stubs/directory.json"
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class BackendServer {
    /** Points that case_type 1 adds, by case_value 1 to 5. */
    static final int[] POINTS_BY_CASE_VALUE = {0, 5, 10, 20, 50, 100};
    /** Points that case_type 2 spends, by feature case_: 2 ad removal, 3 w_s_m, 4 gps, 5 membership. */
    static final int[] PRICE_BY_FEATURE = {0, 0, 20, 10, 5, 50};
    static final int FLAG_PRICE = 2;
    static final String COUNTRY_PREFIX = "+966";

    private final HttpServer http;
    private final JSONArray directory;
    /** Accounts by usertoken: points, features bought, orders. */
    public final Map<String, JSONObject> accounts = new HashMap<>();
    final JSONArray messages = new JSONArray();
    private int lastFlagId;

    public BackendServer(int port, String directoryFile) throws IOException, JSONException {
        directory = new JSONArray(new String(Files.readAllBytes(Paths.get(directoryFile)), StandardCharsets.UTF_8));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = new BackendServer(Integer.parseInt(args[0]), args[1]);
        System.out.println("backend stand-in at " + server.url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int status = 200;
        String reply;
        try {
            reply = answer(exchange.getRequestURI().getPath(), new JSONObject(body)).toString();
        } catch (JSONException | IllegalArgumentException e) {
            status = 400;
            reply = "bad request: " + e.getMessage();
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    synchronized JSONObject answer(String path, JSONObject request) throws JSONException {
        JSONObject account = accounts.get(request.optString("usertoken"));
        switch (path) {
            case "/api_create_user":
                if (account == null) {
                    accounts.put(request.getString("usertoken"), new JSONObject()
                            .put("points", 0).put("s_ads_start", "").put("orders", new JSONArray()));
                }
                return result(1);
            case "/api_login":
                return account == null ? result(0) : result(1).put("points", account.getInt("points"));
            case "/api_account_info":
                return account == null ? result(0) : accountInfo(account);
            case "/api_service":
                return account == null ? result(0) : service(account, request);
            case "/api_search":
                return search(request);
            case "/api_send_flag_to_server":
                return account == null ? result(0) : flag(account, request);
            case "/get_orders_from_server":
                if (account == null || account.getJSONArray("orders").length() == 0) {
                    return result(2);
                }
                return result(1).put("records", account.getJSONArray("orders"));
            case "/send_contact_us_to_server":
                if (request.optString("message").trim().isEmpty()) {
                    return result(0);
                }
                messages.put(request);
                return result(1);
            default:
                throw new IllegalArgumentException("no endpoint " + path);
        }
    }

    private static JSONObject result(int result) throws JSONException {
        return new JSONObject().put("result", result);
    }

    private static String today(long offsetDays) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + offsetDays * 86400000L));
    }

    private JSONObject accountInfo(JSONObject account) throws JSONException {
        String start = account.getString("s_ads_start");
        JSONObject sAds = new JSONObject().put("start", start).put("status", start.isEmpty() ? 0 : 1)
                .put("end", start.isEmpty() ? "" : account.getString("s_ads_end"));
        JSONObject records = new JSONObject().put("point", account.getInt("points"))
                .put("sl", new JSONObject().put("s_ads", sAds));
        return result(1).put("records", records);
    }

    private JSONObject service(JSONObject account, JSONObject request) throws JSONException {
        int points = account.getInt("points");
        int caseType = request.getInt("case_type");
        if (caseType == 1) {
            int caseValue = request.getInt("case_value");
            if (caseValue < 1 || caseValue >= POINTS_BY_CASE_VALUE.length) {
                return result(0);
            }
            points += POINTS_BY_CASE_VALUE[caseValue];
        } else if (caseType == 2) {
            int feature = request.getInt("case_");
            if (feature < 2 || feature >= PRICE_BY_FEATURE.length || points < PRICE_BY_FEATURE[feature]) {
                return result(0);
            }
            points -= PRICE_BY_FEATURE[feature];
            if (feature == 2) {
                account.put("s_ads_start", today(0)).put("s_ads_end", today(30));
            }
        } else {
            return result(0);
        }
        account.put("points", points);
        return result(1).put("points", points);
    }

    private static String withoutPrefix(String number) {
        return number.startsWith(COUNTRY_PREFIX) ? number.substring(COUNTRY_PREFIX.length()) : number;
    }

    /** By name: a case-blind part of the name; by number: the whole number, with or without the prefix. */
    private JSONObject search(JSONObject request) throws JSONException {
        String text = request.getString("search").trim();
        boolean byName = "name".equals(request.getString("type"));
        JSONArray records = new JSONArray();
        for (int i = 0; i < directory.length() && !text.isEmpty(); i++) {
            JSONObject entry = directory.getJSONObject(i);
            boolean match = byName
                    ? entry.getString("name").toLowerCase().contains(text.toLowerCase())
                    : entry.getString("phone").equals(withoutPrefix(text));
            if (match) {
                records.put(entry);
            }
        }
        return records.length() == 0 ? result(2) : result(1).put("records", records);
    }

    private JSONObject flag(JSONObject account, JSONObject request) throws JSONException {
        int points = account.getInt("points");
        if (points < FLAG_PRICE) {
            return result(0);
        }
        points -= FLAG_PRICE;
        account.put("points", points);
        JSONObject order = new JSONObject()
                .put("flag_id", String.valueOf(++lastFlagId))
                .put("status", "0")
                .put("capture_date", today(0))
                .put("number", withoutPrefix(request.getString("number")))
                .put("name", request.getString("name"))
                .put("rec_id", request.getString("rec_id"))
                .put("action", request.getInt("action"))
                .put("text", request.getString("text"))
                .put("gps", request.optJSONObject("gps"));
        account.getJSONArray("orders").put(order);
        return result(1).put("points", points);
    }
}
