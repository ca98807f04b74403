// Stand-in for the social-login helper (com.mukeshsolanki.sociallogin), which no registry here serves.
package com.mukeshsolanki.sociallogin.facebook;

public interface FacebookListener {
    void onFbSignInFail(String errorMessage);

    void onFbSignInSuccess(String authToken, String userId);

    void onFBSignOut();
}
