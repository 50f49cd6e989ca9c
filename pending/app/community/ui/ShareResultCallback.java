/*
 * Tears down the drawer's dialog UI when a share request ends. Each of the two overridden
 * callbacks dismisses the dialog shown through the drawer's dialog host, then dismisses the
 * drawer's own listener. c also logs "onFailed" with the value it receives.
 */
package app.community.ui;

import androidx.fragment.app.FragmentManager;

import app.common.ui.ShareTarget;
import app.paging.TaggedFragmentFactory;
import app.format.AppLogger;

public final class ShareResultCallback extends k3.k.c.h.a {

    public final CommunityDrawerFragment drawer;

    public ShareResultCallback(CommunityDrawerFragment communityDrawerFragment, ShareTarget shareTarget) {
        super();
        this.drawer = communityDrawerFragment;
    }

    /**
     * Dismisses the host dialog before the drawer listener, then logs the received value so the
     * outcome shows up in the app log.
     */
    @Override
    public void c(k3.k.c.d error) {
        TaggedFragmentFactory dialogFragmentController = this.drawer.dialogHost.getDialogFragmentController();
        FragmentManager fragmentManager = this.drawer.dialogHost.getChildFragmentManager();
        // Each dismissal runs on a fresh transaction bound to the host's child fragment manager.
        dialogFragmentController.newTransaction(fragmentManager).dismiss();
        this.drawer.listener.dismiss();
        AppLogger.log("onFailed " + error);
    }

    /**
     * Runs the same teardown as c but logs nothing, and it ignores the result it is given.
     */
    @Override
    public void d(Object result) {
        TaggedFragmentFactory dialogFragmentController = this.drawer.dialogHost.getDialogFragmentController();
        FragmentManager fragmentManager = this.drawer.dialogHost.getChildFragmentManager();
        dialogFragmentController.newTransaction(fragmentManager).dismiss();
        this.drawer.listener.dismiss();
    }
}
