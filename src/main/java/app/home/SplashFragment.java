/*
 * Splash screen fragment that inflates the splash layout. Once its view exists, it sets the host
 * window's status bar to white with dark icons. The window change is skipped when the fragment has
 * no activity or the activity has no window.
 */
package app.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;

import io.venti.R;

public final class SplashFragment extends Fragment {
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view == null) {
            kotlin.jvm.internal.Intrinsics.throwJavaNpe("view");
            throw null;
        }
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                // White status bar with dark icons (8192 = light status bar flag)
                window.setStatusBarColor(-1);
                View decorView = window.getDecorView();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(decorView, "decorView");
                decorView.setSystemUiVisibility(8192);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            return layoutInflater.inflate(R.layout.fragment_splash, viewGroup, false);
        }
        kotlin.jvm.internal.Intrinsics.throwJavaNpe("inflater");
        throw null;
    }
}
