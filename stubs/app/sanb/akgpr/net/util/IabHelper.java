// Stand-in for the in-app billing helper (Google Play billing), a billing service that is not
// rebuilt. Nothing is paid: a purchase fails unless a test has called IabHelper.payForTest(sku).
package sanb.akgpr.net.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

public class IabHelper {
    /** SKUs paid and not yet consumed; only a test's own call to payForTest adds one. */
    private static final Set<String> paid = new HashSet<>();

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public IabHelper(Context context, String base64PublicKey) {
    }

    public static void payForTest(String sku) {
        paid.add(sku);
    }

    /**
     * Reports success at once, where IabHelper binds to the Play billing service and calls back
     * once it is bound or has failed.
     */
    public void startSetup(OnIabSetupFinishedListener listener) {
        listener.onIabSetupFinished(new IabResult(true, "Setup successful."));
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String extraData) {
        if (paid.contains(sku)) {
            listener.onIabPurchaseFinished(new IabResult(true, "Purchase successful."), new Purchase(sku));
        } else {
            listener.onIabPurchaseFinished(new IabResult(false, "Purchase not paid."), null);
        }
    }

    /** No purchase screen is started here, so no activity result is the helper's. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        Inventory inventory = new Inventory();
        for (String sku : paid) {
            inventory.purchases.put(sku, new Purchase(sku));
        }
        listener.onQueryInventoryFinished(new IabResult(true, "Inventory refresh successful."), inventory);
    }

    /**
     * Consumes on the calling thread and always reports success, where IabHelper asks Play on a
     * background thread.
     */
    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        paid.remove(purchase.getSku());
        listener.onConsumeFinished(purchase, new IabResult(true, "Successful consume of sku " + purchase.getSku()));
    }

    public void dispose() {
    }
}
