// Stand-in for the Twitter Kit (com.twitter.sdk.android), a sign-in service that no registry here
// serves and that is not rebuilt.
package com.twitter.sdk.android;

import com.twitter.sdk.android.core.TwitterAuthConfig;

/** The Twitter kit that Fabric starts. */
public class Twitter {
    public Twitter(TwitterAuthConfig authConfig) {
    }
}
