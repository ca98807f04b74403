// Stand-in for the social-login helper (com.mukeshsolanki.sociallogin), which no registry here serves.
package com.mukeshsolanki.sociallogin.instagram;

public interface InstagramListener {
    void onInstagramSignInFail(String errorMessage);

    void onInstagramSignInSuccess(String authToken, String userId);
}
