// Stand-in for the in-app billing helper (Google Play billing), a billing service that is not
// rebuilt. Nothing is paid: a purchase fails unless a test has called IabHelper.payForTest(sku).
package sanb.akgpr.net.util;

public class Purchase {
    private final String sku;

    public Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
