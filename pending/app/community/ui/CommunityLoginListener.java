package app.community.ui;

import androidx.fragment.app.FragmentManager;

import app.common.ui.LoginOrigin;
import app.format.AppLogger;
import app.paging.TaggedFragmentFactory;

import kotlin.jvm.internal.Intrinsics;

/**
 * Login callback for the community screen; success and failure both commit a new transaction on
 * the child fragment manager.
 */
public final class CommunityLoginListener extends k3.k.c.h.a {
    public final CommunityLoginStarter starter;

    @Override
    public void c(k3.k.c.d error) {
        CommunityLoginStarter loginStarter = this.starter;
        TaggedFragmentFactory factory = loginStarter.fragment.getFragmentFactory();
        FragmentManager childFragmentManager = loginStarter.fragment.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "this@CommunityFragment.childFragmentManager");
        factory.newTransaction(childFragmentManager).commit();
        AppLogger.log("onFailed ".concat(String.valueOf(error)));
    }

    @Override
    public void d(Object o) {
        CommunityLoginStarter loginStarter = this.starter;
        TaggedFragmentFactory factory = loginStarter.fragment.getFragmentFactory();
        FragmentManager childFragmentManager = loginStarter.fragment.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "this@CommunityFragment.childFragmentManager");
        factory.newTransaction(childFragmentManager).commit();
    }

    /**
     * The origin argument is accepted but not kept.
     */
    public CommunityLoginListener(CommunityLoginStarter loginStarter, LoginOrigin origin) {
        super();
        this.starter = loginStarter;
    }
}
