/*
 * Runs a community drawer action on each emission without reading the emitted value, with the
 * fragment cast to CommunityDrawerFragment. Kind 0 reloads the community view model. Kind 1 adds a
 * share dialog to the child fragment manager unless one with its tag is already there. Kinds 2 and
 * 3 set the content end feed rule to popular or recent, and any other kind throws.
 */
package unnamed;

import app.community.ui.CommunityDrawerFragment;
import app.content.page.ContentListType;
import app.contentend.ContentEndViewModel;
import app.common.ui.ShareDialogFragment;

import a6.n.d.BackStackRecord;
import a6.n.d.FragmentManager;
import a6.n.d.FragmentTransaction;

import c.b.x.Consumer;

import d6.r.c.Intrinsics;

// Community drawer actions; kind selects reload, share dialog or feed ordering.
public final class ShareFragmentConsumer<T> implements Consumer<Object> {
    public final int kind;
    public final Object fragment;

    public ShareFragmentConsumer(int i, Object obj) {
        this.kind = i;
        this.fragment = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        if (i != 0) {
            boolean alreadyAdded = false;
            if (i == 1) {
                FragmentManager fragmentManager = ((CommunityDrawerFragment) this.fragment).t();
                Intrinsics.b(fragmentManager, "childFragmentManager");
                // createShareFragment runs before the tag check, so a new instance is built on
                // every call, even when alreadyAdded turns out true and the instance is never
                // used.
                ShareDialogFragment shareFragment = CommunityDrawerFragment.createShareFragment((CommunityDrawerFragment) this.fragment);
                // A non-null result for the "shareFragment" tag sets alreadyAdded, which skips
                // building and committing the transaction.
                if (fragmentManager.I("shareFragment") != null) {
                    alreadyAdded = true;
                }
                if (!alreadyAdded) {
                    FragmentTransaction transaction = new BackStackRecord(fragmentManager);
                    transaction.g(0, shareFragment, "shareFragment", 1);
                    Intrinsics.b(transaction, "fragmentManager\n        …      .add(fragment, tag)");
                    transaction.f();
                }
            } else if (i == 2) {
                ContentEndViewModel contentEndViewModel = ((CommunityDrawerFragment) this.fragment).contentEndViewModel;
                // When contentEndViewModel is still unset, its name is passed to Intrinsics.h and
                // the method throws instead of setting a rule.
                if (contentEndViewModel != null) {
                    contentEndViewModel.setFeedRule(ContentListType.COMM_POPULAR);
                } else {
                    Intrinsics.h("contentEndViewModel");
                    throw null;
                }
            } else if (i == 3) {
                ContentEndViewModel contentEndViewModel2 = ((CommunityDrawerFragment) this.fragment).contentEndViewModel;
                if (contentEndViewModel2 != null) {
                    contentEndViewModel2.setFeedRule(ContentListType.COMM_RECENT);
                } else {
                    Intrinsics.h("contentEndViewModel");
                    throw null;
                }
            } else {
                throw null;
            }
        } else {
            ((CommunityDrawerFragment) this.fragment).getCommunityViewModel().reload();
        }
    }
}
