/*
 * One callback with onActivityResult's three arguments. AccountActivity calls it after its own
 * superclass call, passing the codes and data through unchanged.
 */
package sanb.akgpr.net.interfaces;

import android.content.Intent;

/**
 * Hands the results that AccountActivity receives on to its fragment.
 */
public interface social_activity_for_result {
    void social_activity_for_result(int requestCode, int resultCode, Intent data);
}
