/*
 * Runs click actions of the content page fragment, reading the current ContentInfo from the view
 * model's live data at click time rather than from the emitted value. Kind 0 opens the options
 * dialog, kinds 1 and 2 both open the content author's profile, and kind 3 acts on the author's
 * follow status.
 */
package unnamed;

import android.content.Context;

import app.referrer.ContentReferrer;
import app.common.ui.CommonDialogFragment;
import app.common.ui.RequestLoginEvent;
import app.common.ui.UserAction;
import app.content.page.ContentInfo;
import app.content.page.ContentPageFragment;
import io.venti.data.content.ContentMeta;
import io.venti.presentation.user.UserProfileActivity;

// Click consumers of the content page; kind selects which one runs.
public final class ContentMenuConsumer<T> implements io.reactivex.functions.Consumer<Object> {
    public final int kind;
    public final Object owner;

    public ContentMenuConsumer(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void accept(Object obj) {
        // Only kinds 1 and 2 use this referrer; kind 3 passes CONTENT_END_FOLLOWING instead.
        ContentReferrer contentReferrer = ContentReferrer.CONTENT_END;
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        // Kinds above 3 throw a NullPointerException.
                        throw null;
                    }
                    ContentInfo contentInfo = ((ContentPageFragment) this.owner).getContentViewModel().contentInfoLiveData.getValue();
                    // With no ContentInfo loaded yet the click is ignored.
                    if (contentInfo != null) {
                        int ordinal = contentInfo.contentOwnerFollowStatus.ordinal();
                        // Ordinals 1 and 3 open the profile; 0 and 2 post a follow request.
                        requestFollow: {
                            // Trace: ordinal 0 skips this block and posts the follow request;
                            // ordinal 2 breaks out of the label to the same request; ordinal 1
                            // falls straight to the profile; ordinal 3 passes the next test to the
                            // profile too.
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    if (ordinal == 2) {
                                        break requestFollow;
                                    }
                                    if (ordinal != 3) {
                                        // Ordinals from 4 up do nothing at all.
                                        return;
                                    }
                                }
                                ContentMeta contentMeta = contentInfo.contentMeta;
                                // requireContext() throws IllegalStateException when the fragment
                                // is detached.
                                Context requireContext = ((ContentPageFragment) this.owner).requireContext();
                                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(requireContext, "requireContext()");
                                UserProfileActivity.start(requireContext, contentMeta.getUserId(), contentMeta.getCommunityId(), ContentReferrer.CONTENT_END_FOLLOWING);
                                return;
                            }
                        }
                        ((ContentPageFragment) this.owner).getContentViewModel().eventSubject.onNext(new RequestLoginEvent(UserAction.FOLLOW, null, false, 6));
                    }
                    return;
                }
                // Kind 2 repeats kind 1 step for step.
                ContentInfo contentInfo2 = ((ContentPageFragment) this.owner).getContentViewModel().contentInfoLiveData.getValue();
                // Missing ContentInfo or a null contentMeta makes the click a no-op rather than an
                // error.
                if (contentInfo2 != null) {
                    ContentMeta contentMeta2 = contentInfo2.contentMeta;
                    if (contentMeta2 != null) {
                        Context requireContext2 = ((ContentPageFragment) this.owner).requireContext();
                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(requireContext2, "requireContext()");
                        UserProfileActivity.start(requireContext2, contentMeta2.getUserId(), contentMeta2.getCommunityId(), contentReferrer);
                    }
                }
            } else {
                ContentInfo contentInfo3 = ((ContentPageFragment) this.owner).getContentViewModel().contentInfoLiveData.getValue();
                if (contentInfo3 != null) {
                    ContentMeta contentMeta3 = contentInfo3.contentMeta;
                    if (contentMeta3 != null) {
                        Context requireContext3 = ((ContentPageFragment) this.owner).requireContext();
                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(requireContext3, "requireContext()");
                        UserProfileActivity.start(requireContext3, contentMeta3.getUserId(), contentMeta3.getCommunityId(), contentReferrer);
                    }
                }
            }
        } else {
            ContentPageFragment contentPageFragment = (ContentPageFragment) this.owner;
            // An empty pendingItems list shows no dialog at all.
            if (!contentPageFragment.pendingItems.isEmpty()) {
                androidx.fragment.app.FragmentManager childFragmentManager = contentPageFragment.getChildFragmentManager();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
                // The dialog is built and filled before the tag check, so it is created even when
                // an existing tagged dialog leaves it unused.
                CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
                commonDialogFragment.addItems(contentPageFragment.pendingItems);
                // Show the options dialog only once.
                if (childFragmentManager.findFragmentByTag("option_dialog") == null) {
                    // Adding through a transaction with the tag is what lets the lookup above find
                    // this dialog on the next click.
                    androidx.fragment.app.FragmentTransaction backStackTransaction = childFragmentManager.beginTransaction();
                    backStackTransaction.add(commonDialogFragment, "option_dialog");
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(backStackTransaction, "fragmentManager\n        \u2026      .add(fragment, tag)");
                    backStackTransaction.commit();
                }
            }
        }
    }
}
