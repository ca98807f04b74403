// Stand-in for the social-login helper (com.mukeshsolanki.sociallogin), which no registry here serves.
package com.mukeshsolanki.sociallogin.google;

public interface GoogleListener {
    void onGoogleAuthSignIn(String authToken, String userId);

    void onGoogleAuthSignInFailed(String errorMessage);

    void onGoogleAuthSignOut();
}
