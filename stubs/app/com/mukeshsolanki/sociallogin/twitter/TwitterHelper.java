// Stand-in for the social-login helper (com.mukeshsolanki.sociallogin), which no registry here serves.
// The fragment only declares a field of this type.
package com.mukeshsolanki.sociallogin.twitter;

public class TwitterHelper {
}
