/*
 * Checks the account screen under Robolectric. Each test starts a new BackendServer through
 * TestBackend, fully builds AccountActivity, and reads the balance view after draining the main
 * looper. AsyncTasks run inline, so when a click returns its server call has finished and only the
 * posted UI update is left, which balance() flushes. The cases cover the stored balance, paid and
 * unpaid purchases, the Twitter login result passing through AccountActivity's listener, and
 * WhatsApp sharing.
 */
package sanb.akgpr.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import sanb.akgpr.net.util.IabHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {
    private BackendServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        // Runs AsyncTask work on the calling thread; otherwise assertions could read the balance
        // before the server reply arrived.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        // A new server per test keeps accounts from carrying over between tests, and tearDown
        // stops it.
        server = TestBackend.start();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private AccountActivity start() {
        // setup() takes the activity through create, start, resume and visible, so the balance
        // fragment is attached before a test touches its views.
        return Robolectric.buildActivity(AccountActivity.class).setup().get();
    }

    private static String balance(Activity activity) {
        // Runs queued main-thread messages, such as onPostExecute updates and fragment
        // transactions, before the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) activity.findViewById(R.id.account_balance_fm_value_textview)).getText().toString();
    }

    @Test
    public void showsTheStoredBalance() {
        // With no a_point stored the view shows 0. A freshly started activity then shows the 7
        // written to the preferences.
        assertEquals("0", balance(start()));
        TestBackend.prefs(context).edit().putInt("a_point", 7).commit();
        assertEquals("7", balance(start()));
    }

    @Test
    public void buyingAddsPointsOnlyWhenPaid() throws Exception {
        TestBackend.account(context, "buyer", 0);
        AccountActivity activity = start();
        // With no payment recorded, the purchase button leaves the balance at 0.
        activity.findViewById(R.id.account_balance_bk_2).performClick();
        assertEquals("0", balance(activity));

        // Marks product sb.akgpr.com.two as paid, so the next click of account_balance_bk_2 adds
        // 10 points: 0 + 10 = 10.
        IabHelper.payForTest("sb.akgpr.com.two");
        activity.findViewById(R.id.account_balance_bk_2).performClick();
        assertEquals("10", balance(activity));

        // the purchase was consumed: the next one is unpaid again
        activity.findViewById(R.id.account_balance_bk_2).performClick();
        assertEquals("10", balance(activity));
    }

    @Test
    public void twitterLoginEarnsPointsAndHidesTheLoginBox() throws Exception {
        TestBackend.account(context, "tweeter", 0);
        AccountActivity activity = start();
        View box = activity.findViewById(R.id.button_twitter_login_box);
        activity.findViewById(R.id.button_twitter_login).performClick();
        // The login button starts an activity for result with request code 140. Replaying results
        // under that code runs AccountActivity.onActivityResult and its listener.
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(140, login.requestCode);

        // A cancelled login earns nothing and leaves the login box visible.
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        assertEquals("0", balance(activity));
        assertEquals(View.VISIBLE, box.getVisibility());

        // A successful result carrying token and secret extras earns 50 points and hides the box.
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK,
                new Intent().putExtra("token", "t0k").putExtra("secret", "s3c"));
        assertEquals("50", balance(activity));
        assertEquals(View.GONE, box.getVisibility());
    }

    @Test
    public void sharesThroughWhatsAppOrToastsWhenMissing() {
        AccountActivity activity = start();
        activity.findViewById(R.id.whatsapp_share_button).performClick();
        // Without com.whatsapp installed, the button only shows a toast.
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());

        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // Once the package is known, the click starts a chooser wrapping an ACTION_SEND aimed at
        // com.whatsapp, with text that contains id=sanb.akgpr.net.
        shadowOf(context.getPackageManager()).installPackage(whatsApp);
        activity.findViewById(R.id.whatsapp_share_button).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", send.getPackage());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=sanb.akgpr.net"));
    }
}
