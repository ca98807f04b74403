/*
 * Drives the search screen. It binds the list to CListAdapter, starts registration on a first
 * launch, and turns each search button into a JSON query. Queries run in SearchOnServer off the
 * main thread through ConnectionMethodsTwo. On return the results replace DummyContent.ITEMS, the
 * static list the adapter reads, and the adapter is told to redraw. Row menu searches come back
 * through imageButtonOnClick and reuse the same search path.
 */
package sanb.akgpr.net;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.UUID;

import sanb.akgpr.net.Adabpter.CListAdapter;
import sanb.akgpr.net.Object.number_rec;
import sanb.akgpr.net.ServerConnection.ConnectionMethodsTwo;
import sanb.akgpr.net.dummy.DummyContent;

/**
 * The launcher: registers a new install, searches the directory by name or number, lists the
 * results through CListAdapter and opens the account and terms of service screens.
 */
public class MainActivity extends Activity implements CListAdapter.PlayPauseClick {
    private EditText main_search_text;
    private CListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        main_search_text = findViewById(R.id.main_search_text);
        // The activity itself takes row taps through PlayPauseClick.
        adapter = new CListAdapter(this);
        adapter.setPlayPauseClickListener(this);
        ((ListView) findViewById(R.id.main_list)).setAdapter(adapter);
        // Registration runs on each launch until these preferences hold reg = 1. BackendCallsTest
        // shows CreateNewUser stores 1 only on success, so an offline first launch tries again the
        // next time.
        if (getSharedPreferences(getString(R.string.app_id), MODE_PRIVATE).getInt("reg", 0) != 1) {
            new RegisterOnServer().execute();
        }

        findViewById(R.id.main_search_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both buttons read the same field; true asks for a name search and false for a
                // number search.
                search(main_search_text.getText().toString(), true);
            }
        });
        findViewById(R.id.main_search_number).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search(main_search_text.getText().toString(), false);
            }
        });
        findViewById(R.id.main_account).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, AccountActivity.class));
            }
        });
        findViewById(R.id.main_terms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, termsofservice.class));
            }
        });
    }

    @Override
    public void imageButtonOnClick(View viewClicked, int position, boolean name_search) {
        // position indexes DummyContent.ITEMS, which holds exactly the rows the adapter shows, so
        // it picks the tapped row.
        DummyContent.DummyItem item = DummyContent.ITEMS.get(position);
        // number_title holds the name and number_value the number, as onPostExecute fills them. So
        // a name search queries with the row's name and a number search with its number.
        search(name_search ? item.number_title : item.number_value, name_search);
    }

    private void search(String text, boolean name_search) {
        JSONObject object = new JSONObject();
        try {
            object.put("search", text);
            // type is the string name or number, one for each kind of search.
            object.put("type", name_search ? "name" : "number");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Each call starts a new task, and the last one to finish decides what the list shows.
        new SearchOnServer(object).execute();
    }

    /**
     * A new install makes its usertoken, which every call to the server sends, and its account.
     */
    private class RegisterOnServer extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            // The token is made only if none is stored, so a retried registration sends the same
            // usertoken. commit writes it synchronously before CreateNewUser runs.
            ConnectionMethodsTwo connection = new ConnectionMethodsTwo(MainActivity.this);
            if (!connection.pref.contains("usertoken")) {
                connection.editor.putString("usertoken", UUID.randomUUID().toString()).commit();
            }
            // The return value is not checked here, because CreateNewUser itself stores reg = 1 on
            // success.
            connection.CreateNewUser(new JSONObject());
            return null;
        }
    }

    /**
     * Holds the query built by search and runs it on a background thread; the results come back on
     * the main thread.
     */
    private class SearchOnServer extends AsyncTask<Void, Void, ArrayList<number_rec>> {
        JSONObject object;

        public SearchOnServer(JSONObject object) {
            this.object = object;
        }

        @Override
        protected ArrayList<number_rec> doInBackground(Void... voids) {
            return new ConnectionMethodsTwo(MainActivity.this).getResultsFrServer(object);
        }

        @Override
        protected void onPostExecute(ArrayList<number_rec> results) {
            // Clearing before refilling means a search with no match leaves the list empty.
            DummyContent.ITEMS.clear();
            for (number_rec rec : results) {
                DummyContent.ITEMS.add(new DummyContent.DummyItem(rec.id, rec.name, rec.number));
            }
            // ITEMS is changed in place, so this call is the only way the adapter learns of the
            // new rows.
            adapter.notifyDataSetChanged();
        }
    }
}
