/*
 * Rx consumer that, for each community end type emitted, builds a share dialog for the fragment.
 * It adds the dialog to the fragment's child fragment manager under the tag "shareFragment".
 */
package app.community.ui;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import community.event.CommunityEndType;
import app.common.ui.ShareDialogFragment;
import io.reactivex.functions.Consumer;

public final class ShareDialogObserver<T> implements Consumer {

    public final CommunityFragment fragment;

    public ShareDialogObserver(CommunityFragment communityFragment) {
        this.fragment = communityFragment;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object o) {
        CommunityEndType communityEndType = (CommunityEndType) o;
        CommunityFragment communityFragment = this.fragment;
        ShareDialogFragment newShareDialog = CommunityFragment.newShareDialog(communityFragment, communityEndType);
        FragmentManager fragmentManager = this.fragment.getChildFragmentManager();
        // The tag check keeps a second share dialog from being added while one is attached. In
        // that case the dialog just built is dropped.
        if (fragmentManager.findFragmentByTag("shareFragment") == null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(newShareDialog, "shareFragment");
            transaction.commit();
        }
    }
}
