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

/**
 * Dialog fragment that shows a looping Lottie progress animation.
 */
public final class ProgressDialogFragment extends a6.n.d.c_2 {
    public HashMap viewCache;

    @Override
    public void T(Bundle bundle) {
        super.T(bundle);
        // Applies the common dialog style; runs during creation, before the view is inflated.
        Q0(1, R.style.AppTheme_Dialog_Common);
    }

    @Override
    public View W(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            return layoutInflater.inflate(R.layout.fragment_progress_dialog, viewGroup, false);
        }
        Intrinsics.checkParameterIsNotNull("inflater");
        throw null;
    }

    @Override
    public void Y() {
        super.Y();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void n0(View view, Bundle bundle) {
        if (view != null) {
            LottieAnimationView lottieAnimationView = (LottieAnimationView) _$_findCachedViewById(ResourceIds.fr_progress_lottie);
            Intrinsics.checkExpressionValueIsNotNull(lottieAnimationView, "fr_progress_lottie");
            // A repeat count of -1 makes the animation loop until the dialog closes.
            lottieAnimationView.setRepeatCount(-1);
            ((LottieAnimationView) _$_findCachedViewById(ResourceIds.fr_progress_lottie)).d();
        } else {
            Intrinsics.checkParameterIsNotNull("view");
            throw null;
        }
    }

    /**
     * Lazily caches findViewById results per id; returns null while the fragment has no view, and
     * that null is not cached.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View)this.viewCache.get(i);
        if (view == null) {
            View view2 = this.K;
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }
}
