// Stand-in for the Twitter Kit (com.twitter.sdk.android), a sign-in service that no registry here
// serves and that is not rebuilt.
package com.twitter.sdk.android.core;

/** The app's Twitter consumer key and secret. */
public class TwitterAuthConfig {
    public final String consumerKey;
    public final String consumerSecret;

    public TwitterAuthConfig(String consumerKey, String consumerSecret) {
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
    }
}
