// Stand-in for the Facebook SDK's FacebookSdk (com.facebook.android:facebook-core), a sign-in
// service that is not rebuilt: it starts nothing.
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    public static void setApplicationId(String id) {
    }

    /**
     * Empty here, where the Facebook SDK's call initializes the SDK.
     */
    public static void sdkInitialize(Context context) {
    }
}
