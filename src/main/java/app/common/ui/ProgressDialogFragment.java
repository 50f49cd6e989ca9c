/*
 * Shows a dialog whose Lottie animation loops until the dialog goes away, styled with the common
 * dialog theme. Views are found by id through a per-fragment cache, which onDestroyView empties.
 */
package app.common.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;

import app.ResourceIds;
import kotlin.jvm.internal.Intrinsics;

import io.venti.R;

import java.util.HashMap;

public final class ProgressDialogFragment extends androidx.fragment.app.DialogFragment {
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The style has to be set in onCreate, before the dialog itself is created.
        setStyle(1, R.style.AppTheme_Dialog_Common);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            return layoutInflater.inflate(R.layout.fragment_progress_dialog, viewGroup, false);
        }
        Intrinsics.checkParameterIsNotNull(null, "inflater");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            // Emptying the cache stops later lookups from returning views of a destroyed hierarchy
            // after the view is recreated.
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view != null) {
            // Both lookups use the same id, so the second one is served from the cache.
            LottieAnimationView lottieAnimationView = (LottieAnimationView) _$_findCachedViewById(ResourceIds.fr_progress_lottie);
            Intrinsics.checkExpressionValueIsNotNull(lottieAnimationView, "fr_progress_lottie");
            // A repeat count of -1 makes the animation repeat indefinitely.
            lottieAnimationView.setRepeatCount(-1);
            ((LottieAnimationView) _$_findCachedViewById(ResourceIds.fr_progress_lottie)).playAnimation();
        } else {
            Intrinsics.checkParameterIsNotNull(null, "view");
            throw null;
        }
    }

    /**
     * Returns the cached view for the id, or searches the fragment's root view once and caches the
     * result. Before the view exists it returns null and caches nothing. An id that is not found
     * is stored as null, so it is searched again on every call.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View)this.viewCache.get(i);
        if (view == null) {
            View view2 = this.getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }
}
