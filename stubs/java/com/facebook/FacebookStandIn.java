// STAND-IN for the Facebook SDK 8.1.0 (facebook-login and facebook-share with the core they need): its AARs need
// androidx.browser and androidx.localbroadcastmanager, which no registry reachable here serves, it needs an
// application id, and its sign-in talks to Facebook's servers, which these machines can't reach. It opens no
// Facebook screen: a sign-in answers as the user chooses here (approve, cancel, fail), into the fragment that
// asked, on the main thread, as the SDK's screen does when it closes; the "me" request answers from the account
// set here; a link share is recorded in sharedLinks. Only the members the app calls are in com.facebook.*.
package com.facebook;

import java.util.ArrayList;
import java.util.List;

public final class FacebookStandIn {
    public enum Choice { APPROVE, CANCEL, FAIL }

    /** What the user does on the next Facebook sign-in screen. */
    public static Choice choice = Choice.APPROVE;
    /** The Facebook account the stand-in signs in as: its id and the profile fields a "me" request reads. */
    public static String userId = "1000";
    public static String name;
    public static String email;
    /** "male", "female", or another value or null. */
    public static String gender;
    public static String pictureUrl;
    /** Seconds a granted token lasts. */
    public static long expiresIn = 3600L;
    /** Links handed to the share dialog so far, in order. */
    public static final List<String> sharedLinks = new ArrayList<>();

    private FacebookStandIn() {
    }

    public static void reset() {
        choice = Choice.APPROVE;
        userId = "1000";
        name = null;
        email = null;
        gender = null;
        pictureUrl = null;
        expiresIn = 3600L;
        sharedLinks.clear();
        AccessToken.setCurrentAccessToken(null);
    }
}
