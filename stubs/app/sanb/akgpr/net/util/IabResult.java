// Stand-in for the in-app billing helper (Google Play billing), a billing service that is not
// rebuilt. Nothing is paid: a purchase fails unless a test has called IabHelper.payForTest(sku).
package sanb.akgpr.net.util;

public class IabResult {
    private final boolean success;
    private final String message;

    /**
     * Takes a success flag, where IabHelper's IabResult takes a billing response code.
     */
    public IabResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isFailure() {
        return !success;
    }

    @Override
    public String toString() {
        return "IabResult: " + message;
    }
}
