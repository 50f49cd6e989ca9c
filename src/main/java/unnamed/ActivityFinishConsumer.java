/*
 * Handles four actions of the community fragment and ignores the emitted value: kind 0 goes back,
 * kind 1 opens a dialog listing the fragment's tab fragments, kind 2 calls requestWrite on the
 * view model, and kind 3 pushes COMMUNITY_END into the refresh live data.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import android.app.Activity;

import community.event.CommunityEndType;
import app.common.ui.CommonDialogFragment;
import app.community.ui.CommunityFragment;

// Click consumers of the community page; kind selects which one runs.
public final class ActivityFinishConsumer<T> implements Consumer<Object> {
    public final int kind;
    public final Object owner;

    public ActivityFinishConsumer(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        throw null;
                    }
                    ((CommunityFragment) this.owner).getCommunityViewModel().refreshLiveData.dispatchValue(CommunityEndType.COMMUNITY_END);
                } else {
                    ((CommunityFragment) this.owner).getCommunityViewModel().requestWrite();
                }
            } else {
                // The tab fragments are copied into the dialog's items at click time, so the
                // dialog lists the tabs present then.
                CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
                commonDialogFragment.items.addAll(((CommunityFragment) this.owner).tabFragments);
                commonDialogFragment.show(((CommunityFragment) this.owner).getChildFragmentManager(), null);
            }
        } else if (CommunityFragment.isInsideBookCheck((CommunityFragment) this.owner)) {
            ((CommunityFragment) this.owner).getCommunityViewModel().backPressLiveData.o(Boolean.TRUE);
        } else {
            // When the book check fails the back press finishes the host activity; getActivity()
            // is null once the fragment is detached, and then nothing happens.
            Activity activity = ((CommunityFragment) this.owner).getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
