// Stand-in for the in-app billing helper (Google Play billing), a billing service that is not
// rebuilt. Nothing is paid: a purchase fails unless a test has called IabHelper.payForTest(sku).
package sanb.akgpr.net.util;

import java.util.HashMap;
import java.util.Map;

/** The purchases that are owned and not yet consumed. */
public class Inventory {
    final Map<String, Purchase> purchases = new HashMap<>();

    public boolean hasPurchase(String sku) {
        return purchases.containsKey(sku);
    }

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
