// Stand-in for the social-login helper (com.mukeshsolanki.sociallogin), which no registry here serves.
package com.mukeshsolanki.sociallogin.twitter;

public interface TwitterListener {
    void onTwitterError(String errorMessage);

    void onTwitterSignIn(String authToken, String secret, long userId);
}
