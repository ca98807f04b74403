// Stand-in for Fabric (io.fabric.sdk.android), which starts the Twitter Kit; no registry here serves it.
package io.fabric.sdk.android;

import android.content.Context;

import com.twitter.sdk.android.Twitter;

public class Fabric {
    private static Twitter twitter;

    public static boolean isInitialized() {
        return twitter != null;
    }

    public static void with(Context context, Twitter kit) {
        twitter = kit;
    }
}
