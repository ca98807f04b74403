/*
 * Shows the user's point balance and lets them earn points through in-app purchases or by linking
 * a Twitter account, then reports each earning to a server. onCreateView sets up Twitter Kit and
 * Firebase Auth, then install reads the cached balance and starts the billing helper. It also
 * wires five purchase buttons, a WhatsApp share button and the Twitter login button, and registers
 * a callback with the host AccountActivity so activity results reach the login and billing
 * helpers. A finished purchase starts consumeItem and posts a JSON case through addPointToServer,
 * and a Twitter login posts a similar case after a Firebase sign-in. mHelper is shared by all
 * these paths and is disposed in onDestroy.
 */
package sanb.akgpr.net.account_fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.FacebookSdk;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.TwitterAuthProvider;
import com.mukeshsolanki.sociallogin.facebook.FacebookHelper;
import com.mukeshsolanki.sociallogin.facebook.FacebookListener;
import com.mukeshsolanki.sociallogin.google.GoogleListener;
import com.mukeshsolanki.sociallogin.instagram.InstagramListener;
import com.mukeshsolanki.sociallogin.twitter.TwitterHelper;
import com.mukeshsolanki.sociallogin.twitter.TwitterListener;
import com.twitter.sdk.android.Twitter;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import io.fabric.sdk.android.Fabric;

import org.json.JSONException;
import org.json.JSONObject;

import sanb.akgpr.net.AccountActivity;
import sanb.akgpr.net.R;
import sanb.akgpr.net.ServerConnection.ConnectionMethodsTwo;
import sanb.akgpr.net.interfaces.social_activity_for_result;
import sanb.akgpr.net.util.IabHelper;
import sanb.akgpr.net.util.IabResult;
import sanb.akgpr.net.util.Inventory;
import sanb.akgpr.net.util.Purchase;

/**
 * Of the social-login listener methods, only the Facebook and Twitter ones do anything, and they
 * only log. The Google and Instagram ones are empty. The View.OnClickListener method is empty too,
 * because every button gets its own anonymous listener in install.
 */
public class account_balance_fm extends Fragment implements FacebookListener, TwitterListener, GoogleListener, InstagramListener, View.OnClickListener {

    private static final String TAG = "account balance fm";
    private TextView account_balance_fm_value_textview;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    /**
     * Balance read once from preferences in install and shown in the label; later refreshes read
     * the preference again instead of this field.
     */
    private int a_point;
    private TwitterHelper mTwitter;
    private FacebookHelper mFacebook;
    private TwitterLoginButton mLoginButton;
    private FirebaseAuth mAuth;
    private CardView button_twitter_login_box;

    IabHelper mHelper;
    /**
     * These product ids are passed to launchPurchaseFlow and matched again in the purchase and
     * inventory listeners. A new product has to be added in all three places to be bought,
     * credited and consumed.
     */
    static final String ITEM_SKU_One = "sb.akgpr.com.one";
    static final String ITEM_SKU_Two = "sb.akgpr.com.two";
    static final String ITEM_SKU_four = "sb.akgpr.com.four";
    static final String ITEM_SKU_five = "snb.akgpr.com.five";
    static final String ITEM_SKU_six = "snb.akgpr.com.six";

    static final String ITEM_SKU_Three = "snb.akgpr.com.three";





    Button account_balance_bk_1;
    Button account_balance_bk_2;
    Button account_balance_bk_3;
    Button account_balance_bk_4;
    Button account_balance_bk_5;





    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        install_twitter();
        install_firebase();
        View view = inflater.inflate(R.layout.account_balance_fm, container, false);
        install(view);
        return view;
    }

    private void install(View view) {
        install_sharedp();
        // Falls back to 0 when the key has never been written, so a new install shows a balance of
        // 0.
        a_point = pref.getInt("a_point", 0);

        // Billing setup finishes asynchronously and install does not wait for it, so the buttons
        // below are live before the setup listener has reported.
        install_wallet();

        account_balance_bk_1 = view.findViewById(R.id.account_balance_bk_1);
        account_balance_bk_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When there is no connection the tap is silently ignored; no message is shown.
                if (isNetworkAvailable()){
                    try {
                        // All five buttons share request code 10001. The result comes back through
                        // the activity-result callback registered below, where
                        // mHelper.handleActivityResult routes it to mPurchaseFinishedListener.
                        // Exceptions from the helper are only printed.
                        mHelper.launchPurchaseFlow(getActivity(), ITEM_SKU_One, 10001, mPurchaseFinishedListener, ITEM_SKU_One);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            }
        });
        account_balance_bk_2 = view.findViewById(R.id.account_balance_bk_2);
        account_balance_bk_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNetworkAvailable()){
                    try {
                        // Button 2 starts the purchase of ITEM_SKU_Two.
                        mHelper.launchPurchaseFlow(getActivity(), ITEM_SKU_Two, 10001, mPurchaseFinishedListener, ITEM_SKU_One);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            }
        });

        account_balance_bk_3 = view.findViewById(R.id.account_balance_bk_3);
        account_balance_bk_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNetworkAvailable()){
                    try {
                        // Button 3 buys ITEM_SKU_four, so the button numbers and the product-id
                        // names do not line up from here on.
                        mHelper.launchPurchaseFlow(getActivity(), ITEM_SKU_four, 10001, mPurchaseFinishedListener, ITEM_SKU_four);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            }
        });

        account_balance_bk_4 = view.findViewById(R.id.account_balance_bk_4);
        account_balance_bk_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNetworkAvailable()){
                    try {
                        // Button 4 buys ITEM_SKU_five.
                        mHelper.launchPurchaseFlow(getActivity(), ITEM_SKU_five, 10001, mPurchaseFinishedListener, ITEM_SKU_five);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            }
        });

        account_balance_bk_5 = view.findViewById(R.id.account_balance_bk_5);
        account_balance_bk_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNetworkAvailable()){
                    try {
                        // Button 5 buys ITEM_SKU_six.
                        mHelper.launchPurchaseFlow(getActivity(), ITEM_SKU_six, 10001, mPurchaseFinishedListener, ITEM_SKU_six);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            }
        });


                account_balance_fm_value_textview = view.findViewById(R.id.account_balance_fm_value_textview);
                account_balance_fm_value_textview.setText("" + a_point);
                // mFacebook must exist before the activity-result callback below can forward
                // results to it, so this call has to stay ahead of that registration.
                install_facebook();


        Button whatsButton = view.findViewById(R.id.whatsapp_share_button);
        whatsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareViaWhatsApp();
            }
        });

        ((AccountActivity) getActivity()).setOnResultForActivity(new social_activity_for_result() {
            @Override
            public void social_activity_for_result(int requestCode, int resultCode, Intent data) {
                Log.e("min", requestCode + " ::: " + resultCode);
                // The host activity must be an AccountActivity, or the cast above throws. Request
                // code 140 goes to the Twitter login button. Every other code goes to the Facebook
                // helper, including the billing code 10001.
                if (requestCode==140){
                    mLoginButton.onActivityResult(requestCode, resultCode, data);
                }else {
                    mFacebook.onActivityResult(requestCode, resultCode, data);
                }


                // Every result is also offered to the billing helper. If billing does not claim
                // it, it goes to this fragment's onActivityResult, which asks mHelper once more
                // and then passes it to mFacebook again.
                if ( !mHelper.handleActivityResult(requestCode,
                        resultCode, data) ) {
                    onActivityResult (requestCode, resultCode, data);
                }


            }
        });

        button_twitter_login_box = view.findViewById(R.id.button_twitter_login_box);
        // A Firebase user already signed in at creation hides the Twitter box. The login callback
        // is attached only in the else branch, so the button has no callback when a user already
        // existed.
        FirebaseUser currentUser = mAuth.getCurrentUser();
        mLoginButton = view.findViewById(R.id.button_twitter_login);
        if (currentUser != null){
            Log.e("test",currentUser.toString());
            Log.e("test","its not null");
            Log.e("test",currentUser.getProviderId()+"  |||  "+currentUser.getProviders());
            button_twitter_login_box.setVisibility(View.GONE);
        }else {
            Log.e("test","its null");


        mLoginButton.setCallback(new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                Log.e("test","yes success");
                Log.d(TAG, "twitterLogin:success" + result);
                // A successful Twitter login continues to the Firebase sign-in and the points
                // request in handleTwitterSession.
                handleTwitterSession(result.data);
            }

            @Override
            public void failure(TwitterException e) {
                Log.w(TAG, "twitterLogin:failure", e);
                Log.e("test","not success");
            }
        });


        }

    }

    /**
     * The setup result is only logged. No flag is kept, so later purchase launches do not check
     * whether setup succeeded.
     */
    private void install_wallet() {
        mHelper = new IabHelper(getContext(), "YOUR_BASE64_ENCODED_PUBLIC_KEY");

        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                if (!result.isSuccess()) {
                    // There was a problem setting up billing.
                    Log.d(TAG, "In-app Billing setup failed: " + result);
                } else {
                    // IAB is fully set up.
                    Log.d(TAG, "In-app Billing is set up OK");

                }
            }
        });
    }

    private void install_firebase() {
        mAuth = FirebaseAuth.getInstance();
    }

    private void install_facebook() {
        // The application id is set from resources before sdkInitialize, so the SDK starts with
        // that id. FacebookHelper gets this fragment as its listener, so results arrive in the
        // onFb methods below.
        FacebookSdk.setApplicationId(getString(R.string.facebook_app_id));

        FacebookSdk.sdkInitialize(getActivity());

        mFacebook = new FacebookHelper(this);

    }

    private void install_twitter() {
        // Fabric may be set up only once per process. The check stops a recreated fragment from
        // initialising it again; the key and secret come from string resources.
        if (!Fabric.isInitialized()){
            Log.e("abf","twitter not initialized");
            TwitterAuthConfig authConfig = new TwitterAuthConfig(
                    getString(R.string.twitter_key),
                    getString(R.string.twitter_secret));
            Fabric.with(getActivity(), new Twitter(authConfig));
        } else {
            Log.e("abf","twitter initialized");

        }
    }

    /**
     * Stores someInt and someTitle in the arguments bundle, but nothing in this class reads them
     * back.
     */
    public static account_balance_fm newInstance(int someInt, String someTitle) {
        account_balance_fm myFragment = new account_balance_fm();

        Bundle args = new Bundle();
        args.putInt("someInt", someInt);
        args.putString("someTitle", someTitle);
        myFragment.setArguments(args);

        return myFragment;
    }


    /**
     * Facebook sign-in outcomes are only logged; no points are requested for them.
     */
    @Override
    public void onFbSignInFail(String s) {
        Log.e("login", "fb login fail : " + s);

    }

    @Override
    public void onFbSignInSuccess(String s, String s1) {
        Log.e("login", "fb login success :: s: " + s + " :: s1 : " + s1);

    }

    @Override
    public void onFBSignOut() {
        Log.e("login", "fb sign out");

    }


    /**
     * The TwitterHelper callbacks only log. Points for Twitter come from mLoginButton's callback
     * and handleTwitterSession instead.
     */
    @Override
    public void onTwitterError(String s) {
        Log.e("twitter", "error msg : " + s);

    }

    @Override
    public void onTwitterSignIn(String s, String s1, long l) {
        Log.e("twitter", "sign in :: s1 : " + s + " :: s2 : " + s1 + " :: long : " + l);


    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which is why it is
        // null-checked before isConnected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Called for results that billing did not claim in the activity callback, and by the framework
     * for results delivered to this fragment. Billing is tried first, and only unclaimed results
     * go to super; mFacebook always receives the result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("balance", "activity for result : 11");
        // Pass on the activity result to the helper for handling
        if (!mHelper.handleActivityResult(requestCode,resultCode, data)) {
            // not handled by the billing helper
            super.onActivityResult(requestCode, resultCode, data);
        }
        mFacebook.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Turns the Twitter token and secret into a Firebase credential and signs in with it. On
     * success it posts {case_type "1", case_value "4", twitter_token, twitter_secret, app_id} to
     * the server. On failure it shows a toast and nothing is sent.
     */
    private void handleTwitterSession(final TwitterSession session) {
        Log.d(TAG, "handleTwitterSession:" + session);

        AuthCredential credential = TwitterAuthProvider.getCredential(
                session.getAuthToken().token,
                session.getAuthToken().secret);

        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(getActivity(), new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            final TwitterAuthToken authToken = session.getAuthToken();

                            // Log in success
                            Log.d(TAG, "signInWithCredential:success");
                            JSONObject object = new JSONObject();
                            try {
                                object.put("case_type","1");
                                object.put("case_value","4");
                                object.put("twitter_token",""+session.getAuthToken().token);
                                object.put("twitter_secret",""+session.getAuthToken().secret);
                                object.put("app_id",""+getString(R.string.app_id));
                                // A purchase of ITEM_SKU_five also sends case_value "4", but
                                // without the token, secret and app_id fields.
                                new addPointToServer(object).execute();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else {
                            // If sign in fails, display a message to the user.
                            Log.w(TAG, "signInWithCredential:failure", task.getException());
                            Toast.makeText(getActivity(), "Authentication failed.",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });


    }

    @Override
    public void onClick(View view) {

    }

    private void install_sharedp() {
        // The preferences file is named by the app_id string resource. The "a_point" key in it is
        // read here in install and again in addPointToServer.onPostExecute.
        pref = getActivity().getSharedPreferences(getString(R.string.app_id), Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    /**
     * Opens the Twitter Kit tweet composer with fixed text, letting the user edit the tweet before
     * posting.
     */
    private void test() {
        TweetComposer.Builder builder = new TweetComposer.Builder(getActivity())
                .text("just setting up my Twitter Kit.");
        builder.show();
    }

    private void shareViaWhatsApp() {
        PackageManager pm = getActivity().getPackageManager();
        try {

            Intent waIntent = new Intent(Intent.ACTION_SEND);
            waIntent.setType("text/plain");
            String text="اضخم قاعدة ارقام سعودية - دليل الارقام السعودي الاول https://play.google.com/store/apps/details?id=sanb.akgpr.net";
            // Throws NameNotFoundException when the WhatsApp package is absent. That jumps
            // straight to the toast, so no intent is started.
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
            //Check if package exists or not. If not then code
            //in catch block will be called
            waIntent.setPackage("com.whatsapp");

            waIntent.putExtra(Intent.EXTRA_TEXT, text);
            startActivity(Intent.createChooser(waIntent, "Share with"));

        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(getActivity(), "WhatsApp not Installed", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Only starts an asynchronous inventory query. Consuming happens later in
     * mReceivedInventoryListener, one owned product per call.
     */
    public void consumeItem() {
        Log.e("test2","6");
        mHelper.queryInventoryAsync(mReceivedInventoryListener);
    }

    /**
     * Sends one points case to the server. A progress dialog is shown on the UI thread, the
     * request runs on a background thread, and the balance label is refreshed back on the UI
     * thread. Each instance holds a single JSON object and can run once.
     */
    private class addPointToServer extends AsyncTask<Void, Void, Void> {
        ProgressDialog progressDialog;
        JSONObject object;
        Boolean check;

        public addPointToServer(JSONObject object) {
            this.object = object;
        }

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage(getResources().getString(R.string.loading));
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // ConnectionMethodsTwo runs off the main thread here. Its boolean result is only
            // logged in onPostExecute and never shown to the user.
            check = new ConnectionMethodsTwo(getContext()).mainPoints(object);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            progressDialog.dismiss();
            // Reads the stored balance again instead of using a_point, so any value written to
            // "a_point" during the request appears in the label.
            int points = pref.getInt("a_point", 0);
            account_balance_fm_value_textview.setText("" + points);
            // A successful Twitter path has signed in to Firebase by now, so the login box is
            // hidden after that request.
            if (mAuth.getCurrentUser() != null){
                button_twitter_login_box.setVisibility(View.GONE);
            }
            Log.e("count", "" + check);

        }

        protected void onPause() {
        }

    }
    /**
     * consumeItem runs on both failure and success, so any owned product found in the inventory is
     * consumed even after a failed flow. On success the product id picks case_value: One→"1",
     * Two→"2", four→"3", five→"4", six→"5". For example, tapping button 4 buys ITEM_SKU_five and
     * posts case_type "1" with case_value "4".
     */
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener
            = new IabHelper.OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(IabResult result, Purchase purchase)
        {
            if (result.isFailure()) {
                consumeItem();
                Log.e("test2","7");

            }
            else {
                consumeItem();
                // purchase is dereferenced only in this success branch. The consume and the server
                // post both start here and run independently of each other.
                if (purchase.getSku().equals(ITEM_SKU_One)){
                    Log.e("test2","9");
                    JSONObject object = new JSONObject();
                    try {
                        Log.e("avf","1");
                        object.put("case_type","1");
                        object.put("case_value","1");
                        new addPointToServer(object).execute();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else if (purchase.getSku().equals(ITEM_SKU_Two)){
                    Log.e("test2","9");
                    JSONObject object = new JSONObject();
                    try {
                        Log.e("avf","2");
                        object.put("case_type","1");
                        object.put("case_value","2");
                        new addPointToServer(object).execute();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }else if (purchase.getSku().equals(ITEM_SKU_four)){
                    Log.e("test2","9");
                    JSONObject object = new JSONObject();
                    try {
                        Log.e("avf","4");
                        object.put("case_type","1");
                        object.put("case_value","3");
                        new addPointToServer(object).execute();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }else if (purchase.getSku().equals(ITEM_SKU_five)){
                    Log.e("test2","9");
                    JSONObject object = new JSONObject();
                    try {
                        Log.e("avf","5");
                        object.put("case_type","1");
                        object.put("case_value","4");
                        new addPointToServer(object).execute();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }else if (purchase.getSku().equals(ITEM_SKU_six)){
                    Log.e("test2","9");
                    JSONObject object = new JSONObject();
                    try {
                        Log.e("avf","6");
                        object.put("case_type","1");
                        object.put("case_value","5");
                        new addPointToServer(object).execute();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }


            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The billing helper is disposed and cleared, so billing callbacks that arrive after
        // destruction find mHelper null.
        if (mHelper != null) mHelper.dispose();
        mHelper = null;
    }

    /**
     * The Google and Instagram listener methods are required by the interfaces and are left empty.
     */
    @Override
    public void onGoogleAuthSignIn(String s, String s1) {

    }

    @Override
    public void onGoogleAuthSignInFailed(String s) {

    }

    @Override
    public void onGoogleAuthSignOut() {

    }

    @Override
    public void onInstagramSignInFail(String s) {

    }

    @Override
    public void onInstagramSignInSuccess(String s, String s1) {

    }

    IabHelper.QueryInventoryFinishedListener mReceivedInventoryListener
            = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result,
                                             Inventory inventory) {
            // A failed query is only logged, so owned products stay unconsumed until the next
            // consumeItem call.
            if (result.isFailure()) {
                Log.e("test2","4");

            }
            else {
                Log.e("test2","5");
                // Only the first owned product is consumed, in the order One, Two, four, five,
                // six. If ITEM_SKU_Two and ITEM_SKU_six are both owned, this call consumes Two,
                // and six waits for a later query. ITEM_SKU_Three is never checked.
                if (inventory.hasPurchase(ITEM_SKU_One)){
                    mHelper.consumeAsync(inventory.getPurchase(ITEM_SKU_One),
                            mConsumeFinishedListener);
                }else if (inventory.hasPurchase(ITEM_SKU_Two)){
                    mHelper.consumeAsync(inventory.getPurchase(ITEM_SKU_Two),
                            mConsumeFinishedListener);
                }else if (inventory.hasPurchase(ITEM_SKU_four)){
                    mHelper.consumeAsync(inventory.getPurchase(ITEM_SKU_four),
                            mConsumeFinishedListener);
                }else if (inventory.hasPurchase(ITEM_SKU_five)){
                    mHelper.consumeAsync(inventory.getPurchase(ITEM_SKU_five),
                            mConsumeFinishedListener);
                }else if (inventory.hasPurchase(ITEM_SKU_six)){
                    mHelper.consumeAsync(inventory.getPurchase(ITEM_SKU_six),
                            mConsumeFinishedListener);
                }
            }
        }
    };

    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener =
            new IabHelper.OnConsumeFinishedListener() {
                public void onConsumeFinished(Purchase purchase,
                                              IabResult result) {

                    Log.e("test2","1");
                    // The consume result is only logged; no points are posted from here, because
                    // crediting already happened in mPurchaseFinishedListener.
                    if (result.isSuccess()){
                        Log.e("test2","2");

                    }
                    else {
                        Log.e("test2","3");
                    }
                }
            };

}
