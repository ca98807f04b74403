/*
 * Builds the account screen. On first creation it adds the balance fragment, made with
 * newInstance(0, "balance"), to account_container. It passes every activity result to whichever
 * listener was last registered.
 */
package sanb.akgpr.net;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import sanb.akgpr.net.account_fragments.account_balance_fm;
import sanb.akgpr.net.interfaces.social_activity_for_result;

/**
 * Hosts the account balance fragment and hands every activity result on to it.
 */
public class AccountActivity extends FragmentActivity {
    private social_activity_for_result onResultForActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        // A recreated activity gets its fragment back from the saved state, so adding it again
        // here would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.account_container, account_balance_fm.newInstance(0, "balance"))
                    .commit();
        }
    }

    /**
     * Only one listener is held, and a later call replaces the earlier one.
     */
    public void setOnResultForActivity(social_activity_for_result listener) {
        onResultForActivity = listener;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive before any listener is set are dropped once the superclass has
        // handled them.
        if (onResultForActivity != null) {
            onResultForActivity.social_activity_for_result(requestCode, resultCode, data);
        }
    }
}
