/*
 * Sends JSON requests from the app to a backend over HTTP POST and turns the replies into values
 * the app uses or stores in its preferences. Each request method follows the same steps: it lifts
 * StrictMode limits on the calling thread, adds the stored "usertoken" (and for some endpoints
 * "sim_country" and "app_id") to the body, posts to the base URL plus an endpoint path, reads the
 * whole reply, and then branches on its integer "result" field. The preferences and the one shared
 * editor are opened by the constructor and must exist before any request runs. Points and feature
 * flags from the replies are written through that editor and committed.
 */
package sanb.akgpr.net.ServerConnection;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.StrictMode;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sanb.akgpr.net.Object.TempObjs;
import sanb.akgpr.net.Object.number_rec;
import sanb.akgpr.net.R;
import sanb.akgpr.net.dummy.DummyContentOrders;

/**
 * Has no synchronisation, and every request method overwrites the same client, request and
 * response fields, so one instance should run only one request at a time.
 */
public class ConnectionMethodsTwo {

    /**
     * Base URL for every endpoint. It is read once per instance from the JVM system property
     * "backend.url", and the literal default is used when the property is unset; each method
     * appends a path such as "/api_login" to it.
     */
    private final String ip = System.getProperty("backend.url", "https://backend.example");

    /**
     * Request methods replace these three fields on each call instead of keeping local variables.
     * Each call builds a new DefaultHttpClient, and the response left from the last call stays
     * here until the next one.
     */
    HttpClient httpclient;
    HttpPost httppost;
    HttpResponse response;
    /**
     * Permits everything, including network access. Each request method applies it to the calling
     * thread just before its blocking HTTP call, so the default StrictMode checks don't reject
     * that call on the UI thread.
     */
    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
    Context context;
    /**
     * Both are set by install_sharedp. The single editor is shared by all methods, so values put
     * by one method but not committed are written by whichever method commits next.
     */
    public SharedPreferences pref;
    public SharedPreferences.Editor editor;

    /**
     * Opens the preferences right away so that pref and editor are ready before any request method
     * reads the token.
     */
    public ConnectionMethodsTwo(Context a) {
        context = a;
        install_sharedp();
    }

    /**
     * Adds the stored token to the caller's own JSON object, which is changed in place, and posts
     * it to "/api_login". Any reply that parses as a JSON object is returned whole and also sets
     * the account-update flag in TempObjs to true, whatever its "result" is. An empty or
     * unparsable reply returns null.
     */
    public JSONObject ServerLogin(JSONObject json) {
        Log.e("connection_2", "ServerLogin");
        StrictMode.setThreadPolicy(policy);
        InputStream inputStream = null;
        String result = "";
        httpclient = new DefaultHttpClient();
        httppost = new HttpPost(ip + "/api_login");

        // A missing token becomes the empty string here, so the request always carries a
        // "usertoken" key; appending "" below leaves the value unchanged.
        String usertoken = pref.getString("usertoken", "");

        try {
            json.put("usertoken", usertoken + "");
        } catch (Exception e) {
            Log.e("con_2", "con : " + e);
        }

        try {
            String jsonString = json.toString();
            // The body is the JSON text encoded as UTF-8, and the header tells the server to parse
            // it as JSON.
            httppost.setEntity(new StringEntity(jsonString, "UTF8"));
            httppost.setHeader("Content-type", "application/json");
            Log.e("con_4", "con");
        } catch (Exception e) {
            Log.e("con_5", "con : " + e);
        }
        // Each stage catches and logs its own exceptions and lets the next stage run. A network
        // failure therefore shows up later as an empty result string, which fails JSON parsing.
        try {
            response = httpclient.execute(httppost);
        } catch (Exception e) {
            Log.e("connnn", "exception : " + e);
        }

        try {
            HttpEntity entity = response.getEntity();
            inputStream = entity.getContent();
        } catch (Exception e) {
            Log.e("con_7", "con : " + e);
        }

        try {
            // Reads the reply line by line with an 8-character buffer and adds "\n" after each
            // line, so the assembled text always ends in a newline. If the stream could not be
            // opened, this block logs the error and result stays "".
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF8"), 8);
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
            inputStream.close();
            result = sb.toString();
            result.trim();
        } catch (Exception e) {
            Log.e("con_10", "con : " + e);
        }
        try {
            // When the reply is "" this constructor throws JSONException, and the method returns
            // null instead of an object.
            JSONObject json_result = new JSONObject(result);
            TempObjs.set_Update_account(true);
            return json_result;
        } catch (JSONException e) {
            Log.e("con_13", "con : " + e);
            return null;
        }
    }

    /**
     * Posts a body that holds only the token to "/api_account_info". On result 1 it stores the
     * account's points and, if the server reports it, the "s_ads" flag. The object returned is the
     * request body with the token in it, not the server reply. A parse failure returns a separate
     * empty object, so callers never get null.
     */
    public JSONObject getAccountInfoFServer() {
        JSONObject json = new JSONObject();
        JSONObject json2 = new JSONObject();
        Log.e("connection_1 : ", "getAccountInfoFServer");
        StrictMode.setThreadPolicy(policy);
        InputStream inputStream = null;
        String result = "";
        httpclient = new DefaultHttpClient();
        httppost = new HttpPost(ip + "/api_account_info");

        String usertoken = pref.getString("usertoken", "");

        try {
            json.put("usertoken", usertoken + "");

        } catch (Exception e) {
            Log.e("con_2", "con : " + e);
        }
        try {
            String jsonString = json.toString();
            httppost.setEntity(new StringEntity(jsonString, "UTF8"));
            httppost.setHeader("Content-type", "application/json");
        } catch (Exception e) {
            Log.e("con_5", "con : " + e);
        }
        try {
            response = httpclient.execute(httppost);
        } catch (Exception e) {
            Log.e("connnn", "exception : " + e);
        }

        try {
            HttpEntity entity = response.getEntity();
            inputStream = entity.getContent();
        } catch (Exception e) {
            Log.e("con_7", "con : " + e);
        }

        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF8"), 8);
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
            inputStream.close();
            result = sb.toString();
            result.trim();
        } catch (Exception e) {
            Log.e("con_10", "con : " + e);
        }


        try {

            Log.e("json result", "" + result);
            JSONObject json_result = new JSONObject(result);


            int res = json_result.getInt("result");

            // Only a result of 1 touches the preferences. Here the account-update flag is cleared,
            // which is the opposite of what ServerLogin and mainPoints set.
            if (res == 1) {
                TempObjs.set_Update_account(false);
                JSONObject r = json_result.getJSONObject("records");
                // A missing "records" or "point" throws JSONException, which skips the commit and
                // returns the empty object.
                int point = r.getInt("point");

                editor.putInt("a_point", point);
                Log.e("points", "" + point);
                // The "sl" block is optional. If it is missing or malformed, this inner catch logs
                // it and the points are still committed. The "s_ads" key is only ever set to 1
                // here and is never reset to 0; "start" and "end" are only logged.
                try{
                    JSONObject sl = r.getJSONObject("sl");
                    JSONObject s_ads = sl.getJSONObject("s_ads");
                    String start = s_ads.getString("start");
                    String end = s_ads.getString("end");
                    int status = s_ads.getInt("status");
                    if (status == 1){
                        editor.putInt("s_ads", 1);
                    }
                    Log.e("sl", start+end+status);
                }catch (Exception e){
                    Log.e("sl", "err");
                    e.printStackTrace();
                }



                // Commits "a_point" and any "s_ads" change together, and only inside the result-1
                // branch.
                editor.commit();
            }

            return json;
        } catch (JSONException e) {
            Log.e("con_13", "con : " + e);
            return json2;
        }
    }


  /**
   * Adds the token to the caller's JSON and posts it to "/api_service". It returns true only for
   * result 1, after storing the returned points and possibly one feature flag. Any other result,
   * or an unparsable reply, returns false.
   */
  public boolean mainPoints(JSONObject json) {
        Log.e("ConnectionMT : ", "api_service");
        StrictMode.setThreadPolicy(policy);
        InputStream inputStream = null;
        String result = "";
        httpclient = new DefaultHttpClient();
        httppost = new HttpPost(ip + "/api_service");

        String usertoken = pref.getString("usertoken", "");

        try {
            json.put("usertoken", usertoken + "");

        } catch (Exception e) {
            Log.e("con_2", "con : " + e);
        }
        try {
            String jsonString = json.toString();
            httppost.setEntity(new StringEntity(jsonString, "UTF8"));
            httppost.setHeader("Content-type", "application/json");
        } catch (Exception e) {
            Log.e("con_5", "con : " + e);
        }
        try {
            response = httpclient.execute(httppost);
        } catch (Exception e) {
            Log.e("connnn", "exception : " + e);
        }

        try {
            HttpEntity entity = response.getEntity();
            inputStream = entity.getContent();
        } catch (Exception e) {
            Log.e("con_7", "con : " + e);
        }

        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF8"), 8);
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
            inputStream.close();
            result = sb.toString();
            result.trim();
        } catch (Exception e) {
            Log.e("con_10", "con : " + e);
        }
        try {
            Log.e("json result", "" + result);
            JSONObject json_result = new JSONObject(result);
            int res = json_result.getInt("result");
            if (res == 1) {
                // The update flag is set and the points are put before the request fields are
                // read. If "case_type" is missing, the method returns false with the flag already
                // set and "a_point" pending in the shared editor until some later commit.
                TempObjs.set_Update_account(true);
                int points = json_result.getInt("points");
                Log.e("points_n", "" + points);
                editor.putInt("a_point", points);

                // "case_type" and "case_" are read back from the caller's request, not from the
                // reply, so the caller must have put them there. For example, a request with
                // case_type 2 and case_ 3 and a reply of result 1 with points 40 stores a_point=40
                // and w_s_m=1. A case_type other than 2, or a case_ outside 2 to 5, changes only
                // the points.
                int case_type = json.getInt("case_type");

                if (case_type == 2) {
                    int case_ = json.getInt("case_");
                    if (case_ == 2) {
                        editor.putInt("s_ads", 1);
                    } else if (case_ == 3) {
                        editor.putInt("w_s_m", 1);
                    }else if (case_ == 4) {
                        editor.putInt("gps", 1);
                    }else if (case_ == 5) {
                        editor.putInt("membership", 1);
                    }
                }

                editor.commit();
                return true;
            }
            return false;
        } catch (JSONException e) {
            Log.e("con_13", "con : " + e);
            return false;
        }
    }

    /**
     * Posts only the token to "/get_orders_from_server" and maps each record of a result-1 reply
     * to a list item. Every other outcome returns the list as it stands, which is empty unless
     * parsing failed partway. In that case the items built before the bad record are kept.
     */
    public ArrayList<DummyContentOrders.DummyItemOreders> getOrderssFrServer() {
        JSONObject json = new JSONObject();
        ArrayList<DummyContentOrders.DummyItemOreders> list = new ArrayList<>();
        Log.e("getResultsFrServer : ", "getOrderssFrServer");
        StrictMode.setThreadPolicy(policy);
        InputStream inputStream = null;
        String result = "";
        httpclient = new DefaultHttpClient();
        httppost = new HttpPost(ip + "/get_orders_from_server");

        String usertoken = pref.getString("usertoken", "");

        try {
            json.put("usertoken", usertoken + "");

        } catch (Exception e) {
            Log.e("con_2", "con : " + e);
        }
        try {
            String jsonString = json.toString();

            httppost.setEntity(new StringEntity(jsonString, "UTF8"));
            httppost.setHeader("Content-type", "application/json");
        } catch (Exception e) {
            Log.e("con_5", "con : " + e);
        }
        try {
            response = httpclient.execute(httppost);
        } catch (Exception e) {
            Log.e("connnn", "exception : " + e);
        }

        try {
            HttpEntity entity = response.getEntity();
            inputStream = entity.getContent();
        } catch (Exception e) {
            Log.e("con_7", "con : " + e);
        }

        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF8"), 8);
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
            inputStream.close();
            result = sb.toString();
            result.trim();
        } catch (Exception e) {
            Log.e("con_10", "con : " + e);
        }


        try {
            Log.e("json_result", "" + result);
            JSONObject json_result = new JSONObject(result);
            int res = json_result.getInt("result");
            if (res == 1) {
                JSONArray jsonArray = json_result.getJSONArray("records");
                for (int n = 0; n < jsonArray.length(); n++) {
                    // The fixed prefix "+966" is put before the number exactly as the server sends
                    // it, with no check for a prefix already present.
                    String number = "+966" + jsonArray.getJSONObject(n).getString("number");
                    String name = jsonArray.getJSONObject(n).getString("name");
                    // Names longer than 22 characters are cut to their first 22 and given "..". A
                    // 30-character name becomes 24 characters, and a name of exactly 22 is left as
                    // it is.
                    if (name.length() > 22) {
                        name = name.substring(0, 22) + "..";
                    }
                    String status = jsonArray.getJSONObject(n).getString("status");
                    String rec_id = jsonArray.getJSONObject(n).getString("rec_id");
                    String cap_t = jsonArray.getJSONObject(n).getString("capture_date");
                    String text = jsonArray.getJSONObject(n).getString("text");
                    // "action" must be an int or a string that converts to an int. Any other value
                    // throws JSONException, which ends the loop and returns what has been built so
                    // far.
                    int action = jsonArray.getJSONObject(n).getInt("action");
                    String flagId = jsonArray.getJSONObject(n).getString("flag_id");

                    // Constructor arguments in order: the literal 0, flag_id, rec_id, status,
                    // action, capture_date, text, the shortened name and the prefixed number.
                    DummyContentOrders.DummyItemOreders dummyItemOreders = new DummyContentOrders.DummyItemOreders(0,flagId,rec_id, status,action,
                            cap_t, text, name,number);
                    list.add(dummyItemOreders);
                }
            } else if (res == 2) {
                return list;
            }
            return list;

        } catch (JSONException e) {
            Log.e("con_13", "con : " + e);
            return list;
        }
    }

    /**
     * Adds the token, the stored "sim_country" (empty if absent) and the app_id string resource to
     * the caller's JSON and posts it to "/api_search". For result 1 it builds one entry per record
     * from its id, a name shortened the same way as the orders, and its phone with "+966" put in
     * front.
     */
    public ArrayList<number_rec> getResultsFrServer(JSONObject json) {
        ArrayList<number_rec> list = new ArrayList<>();
        Log.e("getResultsFrServer : ", "getResultsFrServer");
        StrictMode.setThreadPolicy(policy);
        InputStream inputStream = null;
        String result = "";
        httpclient = new DefaultHttpClient();
        httppost = new HttpPost(ip + "/api_search");

        String usertoken = pref.getString("usertoken", "");
        String sim_country = pref.getString("sim_country", "");

        try {
            json.put("usertoken", usertoken + "");
            json.put("sim_country", sim_country + "");
            json.put("app_id", context.getString(R.string.app_id));

        } catch (Exception e) {
            Log.e("con_2", "con : " + e);
        }
        try {
            String jsonString = json.toString();

            httppost.setEntity(new StringEntity(jsonString, "UTF8"));
            httppost.setHeader("Content-type", "application/json");
        } catch (Exception e) {
            Log.e("con_5", "con : " + e);
        }
        try {
            response = httpclient.execute(httppost);
        } catch (Exception e) {
            Log.e("connnn", "exception : " + e);
        }

        try {
            HttpEntity entity = response.getEntity();
            inputStream = entity.getContent();
        } catch (Exception e) {
            Log.e("con_7", "con : " + e);
        }

        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF8"), 8);
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
            inputStream.close();
            result = sb.toString();
            result.trim();
        } catch (Exception e) {
            Log.e("con_10", "con : " + e);
        }


        try {
            Log.e("json_result", "" + result);
            JSONObject json_result = new JSONObject(result);
            int res = json_result.getInt("result");
            if (res == 1) {
                JSONArray jsonArray = json_result.getJSONArray("records");
                for (int n = 0; n < jsonArray.length(); n++) {
                    String now = "+966" + jsonArray.getJSONObject(n).getString("phone");
                    String name = jsonArray.getJSONObject(n).getString("name");
                    if (name.length() > 22) {
                        name = name.substring(0, 22) + "..";
                    }
                    String id = jsonArray.getJSONObject(n).getString("id");
                    // Arguments are id, name and prefixed phone. A record missing any of these
                    // throws, and the entries already added are returned.
                    number_rec number = new number_rec(id, name, now);
                    list.add(number);
                }
            } else if (res == 2) {
                return list;
            }
            return list;

        } catch (JSONException e) {
            Log.e("con_13", "con : " + e);
            return list;
        }
    }


    /**
     * Adds the token and posts the caller's JSON to "/send_contact_us_to_server". Returns true
     * only for result 1 and stores nothing in preferences, so a false return covers network
     * failure, bad JSON and any other result alike.
     */
    public boolean sendContactUsToServer(JSONObject json) {
        Log.e("connection_1 : ", "sendContactUsToServer");
        StrictMode.setThreadPolicy(policy);
        InputStream inputStream = null;
        String result = "";

        httpclient = new DefaultHttpClient();

        httppost = new HttpPost(ip + "/send_contact_us_to_server");

        String utoken = pref.getString("usertoken", "");

        try {
            json.put("usertoken", "" + utoken + "");

        } catch (Exception e) {
            Log.e("con_2", "con : " + e);
        }

        try {
            String jsonString = json.toString();
            httppost.setEntity(new StringEntity(jsonString, "UTF8"));
            httppost.setHeader("Content-type", "application/json");
        } catch (Exception e) {
            Log.e("con_5", "con : " + e);
        }
        try {
            response = httpclient.execute(httppost);
        } catch (Exception e) {
            Log.e("connnn", "exception : " + e);
        }

        try {
            HttpEntity entity = response.getEntity();
            inputStream = entity.getContent();
        } catch (Exception e) {
            Log.e("con_7", "con : " + e);
        }

        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF8"), 8);
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
            inputStream.close();
            result = sb.toString();
            result.trim();


        } catch (Exception e) {
            Log.e("con_10", "con : " + e);
        }

        try {
            Log.e("json result", "" + result);
            JSONObject json_result = new JSONObject(result);
            int res = json_result.getInt("result");
            if (res == 1) {
                return true;
            }
            return false;
        } catch (JSONException e) {
            Log.e("con_13", "con : " + e);
            return false;
        }
    }

    /**
     * Adds the token and app_id and posts to "/api_send_flag_to_server". On result 1 it commits
     * the points from the reply before returning true. If the reply has result 1 but no "points",
     * it returns false and nothing is committed.
     */
    public boolean sendFlagToServer(JSONObject json) {
        Log.e("connection_1 : ", "sendFeedBackToServer");
        StrictMode.setThreadPolicy(policy);
        InputStream inputStream = null;
        String result = "";
        httpclient = new DefaultHttpClient();

        httppost = new HttpPost(ip + "/api_send_flag_to_server");

        String utoken = pref.getString("usertoken", "");

        try {
            json.put("usertoken", utoken + "");
            json.put("app_id", context.getString(R.string.app_id));

        } catch (Exception e) {
            Log.e("con_2", "con : " + e);
        }
        try {
            String jsonString = json.toString();
            httppost.setEntity(new StringEntity(jsonString, "UTF8"));
            httppost.setHeader("Content-type", "application/json");
        } catch (Exception e) {
            Log.e("con_5", "con : " + e);
        }
        try {
            response = httpclient.execute(httppost);
        } catch (Exception e) {
            Log.e("connnn", "exception : " + e);
        }

        try {
            HttpEntity entity = response.getEntity();
            inputStream = entity.getContent();
        } catch (Exception e) {
            Log.e("con_7", "con : " + e);
        }

        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF8"), 8);
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
            inputStream.close();
            result = sb.toString();
            result.trim();
        } catch (Exception e) {
            Log.e("con_10", "con : " + e);
        }
        try {
            Log.e("json result", "" + result);
            JSONObject json_result = new JSONObject(result);
            int res = json_result.getInt("result");
            if (res == 1) {
                int points = json_result.getInt("points");
                editor.putInt("a_point", points);
                editor.commit();
                return true;
            }
            return false;
        } catch (JSONException e) {
            Log.e("con_13", "con : " + e);
            return false;
        }
    }

    /**
     * Sends the same kind of request to the same "/api_search" endpoint as getResultsFrServer, but
     * keeps phones exactly as received with no prefix and names at full length. The id of every
     * entry is the four-letter string "null", not a Java null.
     */
    public ArrayList<number_rec> getResultsFrServerCallOrSms(JSONObject json) {
        ArrayList<number_rec> list = new ArrayList<>();
        Log.e("json_result_call", "getResultsFrServerCall");
        StrictMode.setThreadPolicy(policy);
        InputStream inputStream = null;
        String result = "";
        httpclient = new DefaultHttpClient();
        httppost = new HttpPost(ip + "/api_search");

        String usertoken = pref.getString("usertoken", "");
        String sim_country = pref.getString("sim_country", "");

        try {
            json.put("usertoken", usertoken + "");
            json.put("sim_country", sim_country + "");
            json.put("app_id", context.getString(R.string.app_id));

        } catch (Exception e) {
            Log.e("con_2", "con : " + e);
        }
        try {
            String jsonString = json.toString();
            httppost.setEntity(new StringEntity(jsonString, "UTF8"));
            httppost.setHeader("Content-type", "application/json");

        } catch (Exception e) {
            Log.e("con_5", "con : " + e);
        }
        try {
            response = httpclient.execute(httppost);
        } catch (Exception e) {
            Log.e("connnn", "exception : " + e);
        }

        try {
            HttpEntity entity = response.getEntity();
            inputStream = entity.getContent();
        } catch (Exception e) {
            Log.e("con_7", "con : " + e);
        }

        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF8"), 8);
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
            inputStream.close();
            result = sb.toString();
            result.trim();
        } catch (Exception e) {
            Log.e("con_10", "con : " + e);
        }


        try {
            Log.e("json_result_call", "" + result);
            JSONObject json_result = new JSONObject(result);
            int res = json_result.getInt("result");
            if (res == 1) {
                JSONArray jsonArray = json_result.getJSONArray("records");
                for (int n = 0; n < jsonArray.length(); n++) {
                    String now = jsonArray.getJSONObject(n).getString("phone");
                    String name = jsonArray.getJSONObject(n).getString("name");
                    number_rec number = new number_rec("null", name, now);
                    list.add(number);
                }
            } else if (res == 2) {
                return list;
            }
            return list;

        } catch (JSONException e) {
            Log.e("con_13", "con : " + e);
            return list;
        }
    }

    /**
     * Posts registration data to "/api_create_user" and returns 1 on success and 0 on any failure.
     * Unlike the other methods, a missing token or sim_country is sent as the literal string
     * "null" rather than "".
     */
    public int CreateNewUser(JSONObject json) {
        Log.e("connection_1 : ", "CreateNewUser");
        StrictMode.setThreadPolicy(policy);
        InputStream inputStream = null;
        String result = "";
        httpclient = new DefaultHttpClient();

        httppost = new HttpPost(ip + "/api_create_user");

        String usertoken = pref.getString("usertoken", "null");
        String sim_country = pref.getString("sim_country", "null");
        // Only this method catches the narrower JSONException when adding fields. The failure is
        // printed, and the request still goes out with whatever fields were added.
        try {
            json.put("usertoken", usertoken);
            json.put("app_id", context.getString(R.string.app_id));
            json.put("sim_country", sim_country + "");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            String jsonC = json.toString();
            httppost.setEntity(new StringEntity(jsonC, "UTF8"));
            httppost.setHeader("Content-type", "application/json");
        } catch (Exception e) {
            Log.e("con_5", "con : " + e);
        }
        try {
            response = httpclient.execute(httppost);


        } catch (Exception e) {
            Log.e("connnn", "exception : " + e);
        }
        try {
            HttpEntity entity = response.getEntity();
            inputStream = entity.getContent();
        } catch (Exception e) {
            Log.e("con_7", "con : " + e);
        }
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF8"), 8);
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
            inputStream.close();
            result = sb.toString();
            result.trim();
        } catch (Exception e) {
            Log.e("con_10", "con : " + e);
        }
        try {
            Log.e("json result", "" + result);
            // The registration flags are written and 1 is returned only when the server answers
            // result 1. No answer, an unparsable one or another result takes the branch below.
            if (new JSONObject(result).getInt("result") != 1) {
                throw new JSONException("user not created");
            }
            editor.putBoolean("done_contact", true);
            editor.putInt("reg", 1);
            editor.commit();
            // On success it commits "done_contact" as true and "reg" as 1, and leaves "finish_reg"
            // unchanged.
            return 1;
        } catch (Exception e) {
            editor.putInt("finish_reg", 0);
            editor.commit();
            Log.e("con_13", "con : " + e);
            return 0;
        }
    }

    /**
     * Opens a private preferences file named after the app_id string resource and gets the one
     * editor that all request methods share. If this fails, the error is only printed, pref and
     * editor stay null, and each request method then fails when it reads the token.
     */
    public void install_sharedp() {
        try {
            pref = context.getSharedPreferences(context.getString(R.string.app_id), Context.MODE_PRIVATE);
            editor = pref.edit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
