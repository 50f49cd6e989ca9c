// STAND-IN for the Facebook SDK's ShareDialog (see com/facebook/FacebookStandIn.java). It opens no Facebook
// screen: it shows link content only, recording the link in FacebookStandIn.sharedLinks; like the SDK's, it
// needs its fragment to be attached.
package com.facebook.share.widget;

import androidx.fragment.app.Fragment;

import com.facebook.FacebookStandIn;
import com.facebook.share.model.ShareLinkContent;

public final class ShareDialog {
    private final Fragment fragment;

    public ShareDialog(Fragment fragment) {
        this.fragment = fragment;
    }

    public static boolean canShow(Class<?> contentType) {
        return ShareLinkContent.class.isAssignableFrom(contentType);
    }

    public void show(ShareLinkContent content) {
        fragment.requireActivity();
        FacebookStandIn.sharedLinks.add(String.valueOf(content.getContentUrl()));
    }
}
