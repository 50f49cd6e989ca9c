package unnamed;

import androidx.fragment.app.Fragment;

import app.community.ui.CommunityFragment;
import app.entercode.LoginDialogFragment;
import app.entercode.LoginItem;

// Shows the login dialog of the community page, reusing an open one when possible.
public final class LoginItemConsumer<T> implements c.b.x.f {
    public final int kind;
    public final Object owner;

    public LoginItemConsumer(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void f(Object obj) {
        int i = this.kind;
        // Kind 0 always shows a new dialog; kind 1 tries to reuse one that is already open.
        if (i != 0) {
            if (i == 1) {
                LoginItem loginItem = (LoginItem) obj;
                Fragment fragment = ((CommunityFragment) this.owner).getChildFragmentManager().I("loginFragment");
                if (fragment != null) {
                    // An open login dialog only gets the new item, so no second dialog stacks on
                    // top.
                    if (fragment instanceof LoginDialogFragment) {
                        LoginDialogFragment loginDialogFragment = (LoginDialogFragment) fragment;
                        d6.r.c.g.b(loginItem, "loginItem");
                        loginDialogFragment.submitLoginItem(loginItem);
                    } else {
                        a6.n.d.r childFragmentManager = ((CommunityFragment) this.owner).getChildFragmentManager();
                        if (childFragmentManager != null) {
                            a6.n.d.a0 backStackTransaction = new a6.n.d.a(childFragmentManager);
                            backStackTransaction.j(0, 0);
                            // Any other fragment under the "loginFragment" tag is removed first
                            // with no animation, so the new dialog can take the tag.
                            backStackTransaction.h(fragment);
                            backStackTransaction.f();
                            CommunityFragment communityFragment = (CommunityFragment) this.owner;
                            d6.r.c.g.b(loginItem, "loginItem");
                            // The removal commit is not immediate; the new dialog is shown right
                            // after it.
                            CommunityFragment.showLoginDialog(communityFragment, loginItem);
                        } else {
                            throw null;
                        }
                    }
                } else {
                    CommunityFragment communityFragment2 = (CommunityFragment) this.owner;
                    d6.r.c.g.b(loginItem, "loginItem");
                    CommunityFragment.showLoginDialog(communityFragment2, loginItem);
                }
            } else {
                // Any other kind throws.
                throw null;
            }
        } else {
            LoginItem loginItem2 = (LoginItem) obj;
            CommunityFragment communityFragment3 = (CommunityFragment) this.owner;
            d6.r.c.g.b(loginItem2, "it");
            CommunityFragment.showLoginDialog(communityFragment3, loginItem2);
        }
    }
}
