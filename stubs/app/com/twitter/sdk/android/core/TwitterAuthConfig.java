// Stand-in for the Twitter Kit (com.twitter.sdk.android), a sign-in service that no registry here
// serves and that is not rebuilt.
package com.twitter.sdk.android.core;

/** The app's Twitter consumer key and secret; no Twitter server is asked here, so neither is kept. */
public class TwitterAuthConfig {
    public TwitterAuthConfig(String consumerKey, String consumerSecret) {
    }
}
