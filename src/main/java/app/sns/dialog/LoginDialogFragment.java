/*
 * Shows a login dialog pinned to the bottom of the screen, with easy-login, other-login and cancel
 * buttons. Each button gets a ClickHandler holding its index; the first two forward the click to
 * the listener set on the fragment, if any, and all three then dismiss. Views are found once
 * through findCachedView and kept in a map, which is emptied when the view is destroyed. A dialog
 * recreated from saved state dismisses itself at once.
 */
package app.sns.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import app.ResourceIds;

import io.venti.R;

import java.util.HashMap;

public final class LoginDialogFragment extends DialogFragment {
    public View.OnClickListener otherLoginListener;
    public View.OnClickListener easyLoginListener;

    // index 0: easy login, 1: other login, 2: cancel
    public final class ClickHandler implements View.OnClickListener {
        private final int index;
        private final Object owner;

        public ClickHandler(int i, Object obj) {
            this.index = i;
            this.owner = obj;
        }

        @Override
        public final void onClick(View view) {
            // The listener runs before dismiss; any index other than 0, 1 or 2 throws a
            // NullPointerException through throw null.
            int i = this.index;
            if (i != 0) {
                if (i == 1) {
                    View.OnClickListener onClickListener = ((LoginDialogFragment) this.owner).otherLoginListener;
                    if (onClickListener != null) {
                        onClickListener.onClick(view);
                    }
                    ((LoginDialogFragment) this.owner).dismiss();
                } else if (i != 2) {
                    throw null;
                } else {
                    ((LoginDialogFragment) this.owner).dismiss();
                }
            } else {
                View.OnClickListener onClickListener2 = ((LoginDialogFragment) this.owner).easyLoginListener;
                if (onClickListener2 != null) {
                    onClickListener2.onClick(view);
                }
                ((LoginDialogFragment) this.owner).dismiss();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // A non-null bundle means the fragment is being restored, so it dismisses instead of
        // attaching the button handlers.
        if (bundle != null) {
            dismiss();
            return;
        }
        View findCachedView = findCachedView(ResourceIds.fragment_kakao_login_easy_login);
        findCachedView.setOnClickListener(new ClickHandler(0, this));
        View findCachedView2 = findCachedView(ResourceIds.fragment_kakao_login_other_login);
        findCachedView2.setOnClickListener(new ClickHandler(1, this));
        View findCachedView3 = findCachedView(ResourceIds.fragment_kakao_login_cancel);
        findCachedView3.setOnClickListener(new ClickHandler(2, this));
    }

    public HashMap viewCache;

    /**
     * Returns null, and caches nothing, while the fragment has no view. A missing id is stored as
     * null, so the next call looks it up again.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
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

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // 80 is Gravity.BOTTOM; both branches inflate the same layout.
                window.setGravity(80);
                return layoutInflater.inflate(R.layout.fragment_kakao_login_dialog, viewGroup, false);
            }
        }
        return layoutInflater.inflate(R.layout.fragment_kakao_login_dialog, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            // Dropping the cached views makes a recreated view be looked up afresh.
            viewCache.clear();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 1 is DialogFragment.STYLE_NO_TITLE, so the dialog shows no title bar.
        setStyle(1, R.style.AppTheme_Dialog_Light);
    }
}
