package app.common.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ResourceIds;
import io.venti.R;

import java.util.HashMap;

/**
 * Dialog whose four texts (title, subtitle, confirm, cancel) are chosen by the ConfirmAction
 * stored in its arguments. Only CUSTOM shows caller-supplied strings; every other action uses
 * fixed string resources.
 */
public final class ConfirmDialogFragment extends a6.n.d.c_2 {
    public static final Companion companion = new Companion(null);
    /**
     * Lazily created map from view id to found view; it is emptied in Y so stale views from a
     * destroyed layout are not reused.
     */
    public HashMap viewCache;
    /**
     * Optional callbacks run by the buttons before the dialog is dismissed; null means the button
     * only dismisses.
     */
    public d6.r.b.a<d6.m> onConfirm;
    public d6.r.b.a<d6.m> onCancel;

    public static final class Companion {
        public Companion(d6.r.c.e marker) {
        }

        // Fills in the defaults for the arguments whose bit is set in the mask.
        public static ConfirmDialogFragment create$default(Companion companion, ConfirmAction confirmAction, String str, String str2, String str3, String str4, int i) {
            // Bit 1 selects the action, and bits 2, 4, 8 and 16 select title, subtitle, confirm
            // and cancel. For example, a mask of 30 keeps the given action and blanks all four
            // strings.
            if ((i & 1) != 0) {
                confirmAction = ConfirmAction.DELETE;
            }
            String str5 = (i & 2) != 0 ? "" : str;
            String str6 = (i & 4) != 0 ? "" : str2;
            String str7 = (i & 8) != 0 ? "" : str3;
            String str8 = (i & 16) != 0 ? "" : str4;
            return companion.newInstance(confirmAction, str5, str6, str7, str8);
        }

        /**
         * All five arguments must be non-null, even when the action is not CUSTOM and the strings
         * are never shown. Empty strings are accepted and stored as they are.
         */
        public final ConfirmDialogFragment newInstance(ConfirmAction confirmAction, String str, String str2, String str3, String str4) {
            // Each null argument throws here, before any Bundle is built, so a half-filled
            // fragment is never returned.
            if (confirmAction == null) {
                d6.r.c.g.g("confirmType");
                throw null;
            } else if (str == null) {
                d6.r.c.g.g("title");
                throw null;
            } else if (str2 == null) {
                d6.r.c.g.g("subTitle");
                throw null;
            } else if (str3 == null) {
                d6.r.c.g.g("confirm");
                throw null;
            } else if (str4 == null) {
                d6.r.c.g.g("cancel");
                throw null;
            } else {
                Bundle bundle = new Bundle();
                // The key names here must match the reads in N. A renamed key would make N find
                // nothing, and the CUSTOM texts would come out null.
                bundle.putSerializable("confirm_type", confirmAction);
                bundle.putString("title", str);
                bundle.putString("subtitle", str2);
                bundle.putString("key_confirm", str3);
                bundle.putString("key_cancel", str4);
                ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
                // Values are passed through the arguments Bundle rather than fields, so they
                // survive the fragment being recreated. The callbacks are plain fields, so they
                // are not carried over that way.
                confirmDialogFragment.B0(bundle);
                return confirmDialogFragment;
            }
        }
    }

    @Override
    public void N(Bundle bundle) {
        // Views are looked up through the cached view, so this must run after W has inflated the
        // layout.
        super.N(bundle);
        Bundle bundle2 = this.k_2;
        // If the arguments or the stored type are missing, no branch matches; the layout texts
        // stay as they are and only the click listeners are attached.
        if ((bundle2 != null ? bundle2.getSerializable("confirm_type") : null) == ConfirmAction.DELETE) {
            TextView textView = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_title);
            // Each lookup is checked non-null against its id name, so a layout missing one of
            // these ids fails here rather than silently.
            d6.r.c.g.b(textView, "fr_confirm_dialog_title");
            textView.setText(w0().getString(R.string.alert_delete_title));
            TextView textView2 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_subtitle);
            d6.r.c.g.b(textView2, "fr_confirm_dialog_subtitle");
            textView2.setText(w0().getString(R.string.alert_delete_desc));
            TextView textView3 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_yes);
            d6.r.c.g.b(textView3, "fr_confirm_dialog_yes");
            textView3.setText(w0().getString(R.string.alert_delete_confirm));
            TextView textView4 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_no);
            d6.r.c.g.b(textView4, "fr_confirm_dialog_no");
            textView4.setText(w0().getString(R.string.common_cancel));
        } else if ((bundle2 != null ? bundle2.getSerializable("confirm_type") : null) == ConfirmAction.LEAVE) {
            TextView textView5 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_title);
            d6.r.c.g.b(textView5, "fr_confirm_dialog_title");
            textView5.setText(w0().getString(R.string.alert_leave_title));
            TextView textView6 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_subtitle);
            d6.r.c.g.b(textView6, "fr_confirm_dialog_subtitle");
            textView6.setText(w0().getString(R.string.alert_leave_desc));
            TextView textView7 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_yes);
            d6.r.c.g.b(textView7, "fr_confirm_dialog_yes");
            textView7.setText(w0().getString(R.string.alert_leave_confirm));
            TextView textView8 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_no);
            d6.r.c.g.b(textView8, "fr_confirm_dialog_no");
            textView8.setText(w0().getString(R.string.alert_leave_cancel));
        } else if ((bundle2 != null ? bundle2.getSerializable("confirm_type") : null) == ConfirmAction.LOGOUT) {
            TextView textView9 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_title);
            d6.r.c.g.b(textView9, "fr_confirm_dialog_title");
            textView9.setText(w0().getString(R.string.alert_logout_title));
            TextView textView10 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_subtitle);
            d6.r.c.g.b(textView10, "fr_confirm_dialog_subtitle");
            textView10.setText(w0().getString(R.string.alert_logout_desc));
            TextView textView11 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_yes);
            d6.r.c.g.b(textView11, "fr_confirm_dialog_yes");
            textView11.setText(w0().getString(R.string.alert_logout_confirm));
            TextView textView12 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_no);
            d6.r.c.g.b(textView12, "fr_confirm_dialog_no");
            textView12.setText(w0().getString(R.string.common_cancel));
        } else if ((bundle2 != null ? bundle2.getSerializable("confirm_type") : null) == ConfirmAction.EXCHANGE) {
            TextView textView13 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_title);
            d6.r.c.g.b(textView13, "fr_confirm_dialog_title");
            textView13.setText(w0().getString(R.string.alert_transaction_title));
            TextView textView14 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_subtitle);
            d6.r.c.g.b(textView14, "fr_confirm_dialog_subtitle");
            textView14.setText(w0().getString(R.string.alert_transaction_desc));
            TextView textView15 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_yes);
            d6.r.c.g.b(textView15, "fr_confirm_dialog_yes");
            textView15.setText(w0().getString(R.string.common_confirm));
            TextView textView16 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_no);
            d6.r.c.g.b(textView16, "fr_confirm_dialog_no");
            textView16.setText(w0().getString(R.string.common_cancel));
            // Only EXCHANGE and UPLOAD_ENCODING_ERROR swap the confirm button background, and each
            // fetches the drawable through a different call.
            TextView textView17 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_yes);
            d6.r.c.g.b(textView17, "fr_confirm_dialog_yes");
            textView17.setBackground(w0().getDrawable(R.drawable.shape_confirm_dialog_blue_active_btn));
        } else if ((bundle2 != null ? bundle2.getSerializable("confirm_type") : null) == ConfirmAction.COMMUNITY_EDITOR_CLOSE) {
            TextView textView18 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_title);
            d6.r.c.g.b(textView18, "fr_confirm_dialog_title");
            textView18.setText(w0().getString(R.string.alert_create_community_leave_title));
            TextView textView19 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_subtitle);
            d6.r.c.g.b(textView19, "fr_confirm_dialog_subtitle");
            textView19.setText(w0().getString(R.string.alert_create_community_leave_desc));
            TextView textView20 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_yes);
            d6.r.c.g.b(textView20, "fr_confirm_dialog_yes");
            textView20.setText(w0().getString(R.string.common_confirm));
            TextView textView21 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_no);
            d6.r.c.g.b(textView21, "fr_confirm_dialog_no");
            textView21.setText(w0().getString(R.string.common_cancel));
        } else if ((bundle2 != null ? bundle2.getSerializable("confirm_type") : null) == ConfirmAction.ADD_POPULAR) {
            TextView textView22 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_title);
            d6.r.c.g.b(textView22, "fr_confirm_dialog_title");
            textView22.setText(w0().getString(R.string.alert_add_popular_ask));
            TextView textView23 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_subtitle);
            d6.r.c.g.b(textView23, "fr_confirm_dialog_subtitle");
            textView23.setText(w0().getString(R.string.alert_add_popular));
            TextView textView24 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_yes);
            d6.r.c.g.b(textView24, "fr_confirm_dialog_yes");
            textView24.setText(w0().getString(R.string.common_confirm));
            TextView textView25 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_no);
            d6.r.c.g.b(textView25, "fr_confirm_dialog_no");
            textView25.setText(w0().getString(R.string.common_cancel));
        } else if ((bundle2 != null ? bundle2.getSerializable("confirm_type") : null) == ConfirmAction.REMOVE_POPULAR) {
            TextView textView26 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_title);
            d6.r.c.g.b(textView26, "fr_confirm_dialog_title");
            textView26.setText(w0().getString(R.string.alert_delete_popular_ask));
            TextView textView27 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_subtitle);
            d6.r.c.g.b(textView27, "fr_confirm_dialog_subtitle");
            textView27.setText(w0().getString(R.string.alert_delete_popular));
            TextView textView28 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_yes);
            d6.r.c.g.b(textView28, "fr_confirm_dialog_yes");
            textView28.setText(w0().getString(R.string.common_confirm));
            TextView textView29 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_no);
            d6.r.c.g.b(textView29, "fr_confirm_dialog_no");
            textView29.setText(w0().getString(R.string.common_cancel));
        } else if ((bundle2 != null ? bundle2.getSerializable("confirm_type") : null) == ConfirmAction.EFFECT_EDITOR_CLOSE) {
            TextView textView30 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_title);
            d6.r.c.g.b(textView30, "fr_confirm_dialog_title");
            textView30.setText(w0().getString(R.string.alert_video_delete_title));
            TextView textView31 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_subtitle);
            d6.r.c.g.b(textView31, "fr_confirm_dialog_subtitle");
            textView31.setText(w0().getString(R.string.alert_video_delete_desc));
            TextView textView32 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_yes);
            d6.r.c.g.b(textView32, "fr_confirm_dialog_yes");
            textView32.setText(w0().getString(R.string.common_confirm));
            TextView textView33 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_no);
            d6.r.c.g.b(textView33, "fr_confirm_dialog_no");
            textView33.setText(w0().getString(R.string.common_cancel));
        } else if ((bundle2 != null ? bundle2.getSerializable("confirm_type") : null) == ConfirmAction.UPLOAD_ENCODING_ERROR) {
            TextView textView34 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_title);
            d6.r.c.g.b(textView34, "fr_confirm_dialog_title");
            textView34.setText(w0().getString(R.string.alert_error_improve_title));
            TextView textView35 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_subtitle);
            d6.r.c.g.b(textView35, "fr_confirm_dialog_subtitle");
            textView35.setText(w0().getString(R.string.alert_error_improve_desc));
            TextView textView36 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_yes);
            d6.r.c.g.b(textView36, "fr_confirm_dialog_yes");
            textView36.setText(w0().getString(R.string.common_confirm));
            TextView textView37 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_no);
            d6.r.c.g.b(textView37, "fr_confirm_dialog_no");
            textView37.setText(w0().getString(R.string.common_cancel));
            TextView textView38 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_yes);
            d6.r.c.g.b(textView38, "fr_confirm_dialog_yes");
            textView38.setBackground(a6.i.f.a.e(w0(), R.drawable.shape_confirm_dialog_blue_active_btn));
        } else if ((bundle2 != null ? bundle2.getSerializable("confirm_type") : null) == ConfirmAction.CUSTOM) {
            // These texts come from the arguments, so a CUSTOM dialog created with the empty
            // defaults shows blank text.
            TextView textView40 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_title);
            d6.r.c.g.b(textView40, "fr_confirm_dialog_title");
            Bundle bundle3 = this.k_2;
            textView40.setText(bundle3 != null ? bundle3.getString("title") : null);
            TextView textView41 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_subtitle);
            d6.r.c.g.b(textView41, "fr_confirm_dialog_subtitle");
            Bundle bundle4 = this.k_2;
            textView41.setText(bundle4 != null ? bundle4.getString("subtitle") : null);
            TextView textView42 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_yes);
            d6.r.c.g.b(textView42, "fr_confirm_dialog_yes");
            Bundle bundle5 = this.k_2;
            textView42.setText(bundle5 != null ? bundle5.getString("key_confirm") : null);
            TextView textView43 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_no);
            d6.r.c.g.b(textView43, "fr_confirm_dialog_no");
            Bundle bundle6 = this.k_2;
            textView43.setText(bundle6 != null ? bundle6.getString("key_cancel") : null);
        }
        ((TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_yes)).setOnClickListener(new ButtonClickListener(0, this));
        ((TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_no)).setOnClickListener(new ButtonClickListener(1, this));
    }

    /**
     * Returns a cached view for the id, or searches the root view K and caches the result. It
     * returns null when K is not set yet. A null search result is cached too, so that id is looked
     * up again on every call.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = this.K;
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public void T(Bundle bundle) {
        super.T(bundle);
        // Sets the dialog style and theme before the dialog is built, which is why it happens in T
        // rather than later.
        Q0(1, R.style.AppTheme_DialogConfirm);
    }

    @Override
    public View W(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            // The view is not attached to the container here; the dialog adds it itself.
            return layoutInflater.inflate(R.layout.fragment_confirm_dialog, viewGroup, false);
        }
        d6.r.c.g.g("inflater");
        throw null;
    }

    @Override
    public void Y() {
        // Clears cached views once the view is torn down, so a later layout does not get views
        // from the old one.
        super.Y();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
