/*
 * Reacts to loading-state values from the search view model. While loading, it shows a dialog
 * through the fragment's dialog controller in the child fragment manager. When loading ends, it
 * hides that dialog and moves the result list back to its first item. The fragment subscribes it
 * after distinctUntilChanged on the main thread, so successive values always differ.
 */
package app.presentation.youtube;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.paging.TaggedFragmentFactory;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingStateConsumer2<T> implements Consumer {
    public final YoutubeSearchFragment fragment;

    @Override
    public void accept(Object processing) {
        // The upstream emits Booleans; a null value fails the check below with an exception rather
        // than failing on unboxing.
        Boolean loading = (Boolean) processing;
        Intrinsics.checkExpressionValueIsNotNull(loading, "it");
        if (loading) {
            YoutubeSearchFragment searchFragment = this.fragment;
            TaggedFragmentFactory dialogFragmentController = searchFragment.dialogFragmentController;
            // The controller must be assigned before the first loading value arrives, or this
            // throws.
            if (dialogFragmentController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogFragmentController");
                throw null;
            }
            FragmentManager childFragmentManager = searchFragment.getChildFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
            dialogFragmentController.newTransaction(childFragmentManager).show();
        } else {
            YoutubeSearchFragment searchFragment = this.fragment;
            TaggedFragmentFactory dialogFragmentController = searchFragment.dialogFragmentController;
            if (dialogFragmentController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogFragmentController");
                throw null;
            }
            FragmentManager childFragmentManager = searchFragment.getChildFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
            // After hiding, the list scrolls to position 0, so each finished load leaves it at the
            // top.
            dialogFragmentController.newTransaction(childFragmentManager).hide();
            ((RecyclerView) this.fragment.findCachedView(ResourceIds.fr_youtube_search_rv)).scrollToPosition(0);
        }
    }

    public LoadingStateConsumer2(YoutubeSearchFragment fragment) {
        this.fragment = fragment;
    }
}
