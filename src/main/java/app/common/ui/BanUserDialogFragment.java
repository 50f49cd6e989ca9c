/*
 * Shows a no-title dialog asking whether to ban a named user. newInstance stores the name in the
 * fragment arguments, and onActivityCreated formats it into the title and wires the yes and no
 * buttons to BanButtonClickListener, whose yes path calls onConfirm before dismissing. Views are
 * looked up through a per-id map that onDestroyView empties.
 */
package app.common.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ResourceIds;
import io.venti.R;

import java.util.Arrays;
import java.util.HashMap;

public final class BanUserDialogFragment extends androidx.fragment.app.DialogFragment {
    /**
     * Maps view id to the found view; created lazily on first lookup and cleared when the view
     * hierarchy is destroyed.
     */
    public HashMap viewCache;
    /**
     * Optional callback that the yes button runs before the dialog is dismissed; left null, yes
     * only dismisses.
     */
    public kotlin.jvm.functions.Function0<kotlin.Unit> onConfirm;

    /**
     * A null name fails Kotlin's parameter check, which throws naming userName, so no fragment is
     * built.
     */
    public static final BanUserDialogFragment newInstance(String userName) {
        if (userName == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "userName");
            throw null;
        }
        Bundle bundle = new Bundle();
        bundle.putString("key_suer_name", userName);
        BanUserDialogFragment fragment = new BanUserDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Bundle bundle2 = this.getArguments();
        // With no arguments or no stored name, the title keeps the layout's text, but both buttons
        // are still wired below.
        if (bundle2 != null) {
            String string = bundle2.getString("key_suer_name");
            if (string != null) {
                TextView textView = (TextView) _$_findCachedViewById(ResourceIds.fr_ban_user_dialog_title);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "fr_ban_user_dialog_title");
                String string2 = requireContext().getString(R.string.alert_ban_title);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(string2, "requireContext().getStri\u2026R.string.alert_ban_title)");
                // Replaces every %@ in the title resource with %s so String.format can insert the
                // name; for example "Ban %@?" with "x" gives "Ban x?".
                String n = kotlin.text.StringsKt.replace(string2, "%@", "%s", false);
                Object[] objArr = {string};
                String format = String.format(n, Arrays.copyOf(objArr, objArr.length));
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
                textView.setText(format);
            }
        }
        ((TextView) _$_findCachedViewById(ResourceIds.fr_ban_user_dialog_yes)).setOnClickListener(new BanButtonClickListener(0, this));
        ((TextView) _$_findCachedViewById(ResourceIds.fr_ban_user_dialog_no)).setOnClickListener(new BanButtonClickListener(1, this));
    }

    /**
     * Returns the cached view for the id, or on a miss finds it under getView() and caches it;
     * returns null when no view exists yet or after it is gone.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = this.getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 1 is DialogFragment.STYLE_NO_TITLE, so the dialog shows no title bar and uses the
        // confirm dialog theme.
        setStyle(1, R.style.AppTheme_DialogConfirm);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            return layoutInflater.inflate(R.layout.fragment_ban_user_dialog, viewGroup, false);
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "inflater");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
