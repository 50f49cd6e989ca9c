/*
 * Reacts to a pair of a Boolean and a number. When the Boolean is true and the number is 1, it
 * dims the tabs overlay to 0.3 alpha and changes the window's status bar flags and color. Any
 * other pair restores the overlay's full alpha and sets a fixed status bar color.
 */
package app.camera.editor;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import app.ResourceIds;
import io.venti.presentation.editor.MediaSourceBookFragment;

public final class TabDimConsumer<T> implements io.reactivex.functions.Consumer {
    public final MediaSourceBookFragment fragment;

    public TabDimConsumer(MediaSourceBookFragment mediaSourceBookFragment) {
        this.fragment = mediaSourceBookFragment;
    }

    @Override
    public void accept(Object obj) {
        // The pair must hold a Boolean first and a Number second, otherwise a cast fails.
        kotlin.Pair pair = (kotlin.Pair) obj;
        // For example, (true, 1) dims the overlay, while (true, 0) or (false, 1) restores it.
        if (((Boolean) pair.getFirst()).booleanValue() && ((Number) pair.getSecond()).intValue() == 1) {
            View findViewByIdCached = this.fragment.findViewByIdCached(ResourceIds.fr_media_source_book_tabs_dim);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(findViewByIdCached, "fr_media_source_book_tabs_dim");
            findViewByIdCached.setAlpha(0.3f);
            // A detached fragment has no activity, so only the overlay alpha changes.
            Activity activity = this.fragment.getActivity();
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    // Transparent status bar drawn by the window itself.
                    window.clearFlags(67108864);
                    window.addFlags(Integer.MIN_VALUE);
                    window.setStatusBarColor(0);
                }
            }
            return;
        }
        View findViewByIdCached2 = this.fragment.findViewByIdCached(ResourceIds.fr_media_source_book_tabs_dim);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(findViewByIdCached2, "fr_media_source_book_tabs_dim");
        findViewByIdCached2.setAlpha(1.0f);
        Activity activity2 = this.fragment.getActivity();
        if (activity2 != null) {
            Window window2 = activity2.getWindow();
            if (window2 != null) {
                // Only the alpha and the color are reset here; the window flags changed in the
                // dimmed branch stay as they are.
                window2.setStatusBarColor((int) 4278190080L);
            }
        }
    }
}
