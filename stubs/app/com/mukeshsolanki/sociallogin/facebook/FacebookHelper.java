// Stand-in for the social-login helper (com.mukeshsolanki.sociallogin), which no registry here serves.
// No Facebook sign-in is started here, so no result is ever its own.
package com.mukeshsolanki.sociallogin.facebook;

import android.content.Intent;

public class FacebookHelper {
    public FacebookHelper(FacebookListener listener) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
