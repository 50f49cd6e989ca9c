/*
 * Builds a reusable two-button confirmation dialog whose texts depend on a ConfirmAction. The
 * Companion's create and newInstance pack the action and four caller strings into the fragment
 * arguments; onActivityCreated reads the action back, fills title, subtitle and button labels from
 * string resources for the fixed actions or from those strings for CUSTOM, and attaches
 * ButtonClickListener to the yes and no buttons. onConfirm and onCancel are read at click time, so
 * they only need to be set before a button is tapped. Views are found through a per-id cache
 * emptied in onDestroyView.
 */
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
 * Its arguments hold the action under confirm_type plus the title, subtitle, key_confirm and
 * key_cancel strings.
 */
public final class ConfirmDialogFragment extends androidx.fragment.app.DialogFragment {
    /**
     * Single shared factory holder, reached as ConfirmDialogFragment.companion.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Maps view id to the view found for it; lazily created and emptied when the view is
     * destroyed, so no view from an old hierarchy is returned.
     */
    public HashMap viewCache;
    /**
     * Run by the yes button before dismissal; left null, yes only dismisses.
     */
    public kotlin.jvm.functions.Function0<kotlin.Unit> onConfirm;
    /**
     * Run by the no button before dismissal; left null, no only dismisses.
     */
    public kotlin.jvm.functions.Function0<kotlin.Unit> onCancel;

    /**
     * Factories that build the fragment with its arguments already in place, so callers never
     * write the bundle keys themselves.
     */
    public static final class Companion {
        /**
         * The marker argument is ignored; passing null is enough, as the companion field does.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        // Fills in the defaults for the arguments whose bit is set in the mask.
        public static ConfirmDialogFragment create$default(Companion companion, ConfirmAction confirmAction, String str, String str2, String str3, String str4, int i) {
            // Mask bits map to parameters in order: 1 action, 2 title, 4 subtitle, 8 confirm, 16
            // cancel. For example mask 6 keeps the given action, confirm and cancel but replaces
            // title and subtitle with "", and mask 31 yields a DELETE dialog with all four strings
            // "".
            if ((i & 1) != 0) {
                confirmAction = ConfirmAction.DELETE;
            }
            // Defaulted strings are non-null, so they pass newInstance's checks; the fixed actions
            // ignore the strings anyway.
            String str5 = (i & 2) != 0 ? "" : str;
            String str6 = (i & 4) != 0 ? "" : str2;
            String str7 = (i & 8) != 0 ? "" : str3;
            String str8 = (i & 16) != 0 ? "" : str4;
            return companion.newInstance(confirmAction, str5, str6, str7, str8);
        }

        /** create$default under the name the content page calls it by. */
        public static ConfirmDialogFragment create(Companion companion, ConfirmAction confirmAction, String str, String str2, String str3, String str4, int i) {
            // Adds only delegation; the mask and defaults behave exactly as in create$default.
            return create$default(companion, confirmAction, str, str2, str3, str4, i);
        }

        /**
         * Every argument must be non-null; the first null one fails Kotlin's parameter check,
         * which throws with that parameter's name, so no fragment is built.
         */
        public final ConfirmDialogFragment newInstance(ConfirmAction confirmAction, String str, String str2, String str3, String str4) {
            if (confirmAction == null) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "confirmType");
                throw null;
            } else if (str == null) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "title");
                throw null;
            } else if (str2 == null) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "subTitle");
                throw null;
            } else if (str3 == null) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "confirm");
                throw null;
            } else if (str4 == null) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "cancel");
                throw null;
            } else {
                // All five values go into one bundle; the four strings are stored even for fixed
                // actions, where they go unused.
                Bundle bundle = new Bundle();
                // The action is stored as a Serializable and later compared by identity; Java enum
                // deserialization returns the same constant, so that comparison still holds after
                // the arguments are restored.
                bundle.putSerializable("confirm_type", confirmAction);
                bundle.putString("title", str);
                bundle.putString("subtitle", str2);
                // The confirm and cancel keys carry a key_ prefix while title and subtitle do not;
                // onActivityCreated reads them under these exact names.
                bundle.putString("key_confirm", str3);
                bundle.putString("key_cancel", str4);
                ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
                // Arguments are set before the fragment is returned so they survive the system
                // recreating the fragment.
                confirmDialogFragment.setArguments(bundle);
                return confirmDialogFragment;
            }
        }
    }

    /**
     * Runs after onCreateView, so the cached lookups below find the dialog's TextViews; each one
     * is then passed through Kotlin's non-null expression check.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Null arguments, or an action matching no branch, leave every text as the layout defines
        // it; the click listeners are attached in any case.
        Bundle bundle2 = this.getArguments();
        // Each branch re-reads confirm_type from the arguments; the branches are chained with
        // else-if, so only the first match runs.
        if ((bundle2 != null ? bundle2.getSerializable("confirm_type") : null) == ConfirmAction.DELETE) {
            // DELETE: delete title and description, the delete confirm label and the shared cancel
            // label.
            TextView textView = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_title);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "fr_confirm_dialog_title");
            // Resources come from requireContext(), which is available here because the fragment
            // is attached during this callback.
            textView.setText(requireContext().getString(R.string.alert_delete_title));
            TextView textView2 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_subtitle);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView2, "fr_confirm_dialog_subtitle");
            textView2.setText(requireContext().getString(R.string.alert_delete_desc));
            TextView textView3 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_yes);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView3, "fr_confirm_dialog_yes");
            textView3.setText(requireContext().getString(R.string.alert_delete_confirm));
            TextView textView4 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_no);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView4, "fr_confirm_dialog_no");
            textView4.setText(requireContext().getString(R.string.common_cancel));
        } else if ((bundle2 != null ? bundle2.getSerializable("confirm_type") : null) == ConfirmAction.LEAVE) {
            TextView textView5 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_title);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView5, "fr_confirm_dialog_title");
            textView5.setText(requireContext().getString(R.string.alert_leave_title));
            TextView textView6 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_subtitle);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView6, "fr_confirm_dialog_subtitle");
            textView6.setText(requireContext().getString(R.string.alert_leave_desc));
            TextView textView7 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_yes);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView7, "fr_confirm_dialog_yes");
            textView7.setText(requireContext().getString(R.string.alert_leave_confirm));
            TextView textView8 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_no);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView8, "fr_confirm_dialog_no");
            textView8.setText(requireContext().getString(R.string.alert_leave_cancel));
        } else if ((bundle2 != null ? bundle2.getSerializable("confirm_type") : null) == ConfirmAction.LOGOUT) {
            TextView textView9 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_title);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView9, "fr_confirm_dialog_title");
            textView9.setText(requireContext().getString(R.string.alert_logout_title));
            TextView textView10 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_subtitle);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView10, "fr_confirm_dialog_subtitle");
            textView10.setText(requireContext().getString(R.string.alert_logout_desc));
            TextView textView11 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_yes);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView11, "fr_confirm_dialog_yes");
            textView11.setText(requireContext().getString(R.string.alert_logout_confirm));
            TextView textView12 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_no);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView12, "fr_confirm_dialog_no");
            textView12.setText(requireContext().getString(R.string.common_cancel));
        } else if ((bundle2 != null ? bundle2.getSerializable("confirm_type") : null) == ConfirmAction.EXCHANGE) {
            TextView textView13 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_title);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView13, "fr_confirm_dialog_title");
            textView13.setText(requireContext().getString(R.string.alert_transaction_title));
            TextView textView14 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_subtitle);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView14, "fr_confirm_dialog_subtitle");
            textView14.setText(requireContext().getString(R.string.alert_transaction_desc));
            TextView textView15 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_yes);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView15, "fr_confirm_dialog_yes");
            textView15.setText(requireContext().getString(R.string.common_confirm));
            TextView textView16 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_no);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView16, "fr_confirm_dialog_no");
            textView16.setText(requireContext().getString(R.string.common_cancel));
            // Re-fetches the yes view from the cache and swaps its background for the blue active
            // shape; only EXCHANGE and UPLOAD_ENCODING_ERROR change a background.
            TextView textView17 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_yes);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView17, "fr_confirm_dialog_yes");
            textView17.setBackground(requireContext().getDrawable(R.drawable.shape_confirm_dialog_blue_active_btn));
        } else if ((bundle2 != null ? bundle2.getSerializable("confirm_type") : null) == ConfirmAction.COMMUNITY_EDITOR_CLOSE) {
            TextView textView18 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_title);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView18, "fr_confirm_dialog_title");
            textView18.setText(requireContext().getString(R.string.alert_create_community_leave_title));
            TextView textView19 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_subtitle);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView19, "fr_confirm_dialog_subtitle");
            textView19.setText(requireContext().getString(R.string.alert_create_community_leave_desc));
            TextView textView20 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_yes);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView20, "fr_confirm_dialog_yes");
            textView20.setText(requireContext().getString(R.string.common_confirm));
            TextView textView21 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_no);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView21, "fr_confirm_dialog_no");
            textView21.setText(requireContext().getString(R.string.common_cancel));
        } else if ((bundle2 != null ? bundle2.getSerializable("confirm_type") : null) == ConfirmAction.ADD_POPULAR) {
            TextView textView22 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_title);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView22, "fr_confirm_dialog_title");
            textView22.setText(requireContext().getString(R.string.alert_add_popular_ask));
            TextView textView23 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_subtitle);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView23, "fr_confirm_dialog_subtitle");
            textView23.setText(requireContext().getString(R.string.alert_add_popular));
            TextView textView24 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_yes);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView24, "fr_confirm_dialog_yes");
            textView24.setText(requireContext().getString(R.string.common_confirm));
            TextView textView25 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_no);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView25, "fr_confirm_dialog_no");
            textView25.setText(requireContext().getString(R.string.common_cancel));
        } else if ((bundle2 != null ? bundle2.getSerializable("confirm_type") : null) == ConfirmAction.REMOVE_POPULAR) {
            TextView textView26 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_title);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView26, "fr_confirm_dialog_title");
            textView26.setText(requireContext().getString(R.string.alert_delete_popular_ask));
            TextView textView27 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_subtitle);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView27, "fr_confirm_dialog_subtitle");
            textView27.setText(requireContext().getString(R.string.alert_delete_popular));
            TextView textView28 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_yes);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView28, "fr_confirm_dialog_yes");
            textView28.setText(requireContext().getString(R.string.common_confirm));
            TextView textView29 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_no);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView29, "fr_confirm_dialog_no");
            textView29.setText(requireContext().getString(R.string.common_cancel));
        } else if ((bundle2 != null ? bundle2.getSerializable("confirm_type") : null) == ConfirmAction.EFFECT_EDITOR_CLOSE) {
            TextView textView30 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_title);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView30, "fr_confirm_dialog_title");
            textView30.setText(requireContext().getString(R.string.alert_video_delete_title));
            TextView textView31 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_subtitle);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView31, "fr_confirm_dialog_subtitle");
            textView31.setText(requireContext().getString(R.string.alert_video_delete_desc));
            TextView textView32 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_yes);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView32, "fr_confirm_dialog_yes");
            textView32.setText(requireContext().getString(R.string.common_confirm));
            TextView textView33 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_no);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView33, "fr_confirm_dialog_no");
            textView33.setText(requireContext().getString(R.string.common_cancel));
        } else if ((bundle2 != null ? bundle2.getSerializable("confirm_type") : null) == ConfirmAction.UPLOAD_ENCODING_ERROR) {
            TextView textView34 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_title);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView34, "fr_confirm_dialog_title");
            textView34.setText(requireContext().getString(R.string.alert_error_improve_title));
            TextView textView35 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_subtitle);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView35, "fr_confirm_dialog_subtitle");
            textView35.setText(requireContext().getString(R.string.alert_error_improve_desc));
            TextView textView36 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_yes);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView36, "fr_confirm_dialog_yes");
            textView36.setText(requireContext().getString(R.string.common_confirm));
            TextView textView37 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_no);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView37, "fr_confirm_dialog_no");
            textView37.setText(requireContext().getString(R.string.common_cancel));
            TextView textView38 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_yes);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView38, "fr_confirm_dialog_yes");
            // Loads the shape through ContextCompat, whereas the EXCHANGE branch calls
            // Context.getDrawable directly; both put the same drawable on the yes button.
            textView38.setBackground(androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.shape_confirm_dialog_blue_active_btn));
        } else if ((bundle2 != null ? bundle2.getSerializable("confirm_type") : null) == ConfirmAction.CUSTOM) {
            TextView textView40 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_title);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView40, "fr_confirm_dialog_title");
            Bundle bundle3 = this.getArguments();
            // Arguments are fetched again for each view; a missing key gives null, which TextView
            // shows as empty text.
            textView40.setText(bundle3 != null ? bundle3.getString("title") : null);
            TextView textView41 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_subtitle);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView41, "fr_confirm_dialog_subtitle");
            Bundle bundle4 = this.getArguments();
            textView41.setText(bundle4 != null ? bundle4.getString("subtitle") : null);
            TextView textView42 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_yes);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView42, "fr_confirm_dialog_yes");
            Bundle bundle5 = this.getArguments();
            // The yes label comes from key_confirm; with bit 8 set in create$default's mask it is
            // "".
            textView42.setText(bundle5 != null ? bundle5.getString("key_confirm") : null);
            TextView textView43 = (TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_no);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView43, "fr_confirm_dialog_no");
            Bundle bundle6 = this.getArguments();
            textView43.setText(bundle6 != null ? bundle6.getString("key_cancel") : null);
        }
        ((TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_yes)).setOnClickListener(new ButtonClickListener(0, this));
        ((TextView) _$_findCachedViewById(ResourceIds.fr_confirm_dialog_no)).setOnClickListener(new ButtonClickListener(1, this));
    }

    /**
     * Returns the view for an id from the cache or, on a miss, from findViewById under getView(),
     * storing the result; with no view yet or after onDestroyView it returns null.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A stored null counts as a miss, so an id that was not found is searched again next time.
        if (view != null) {
            return view;
        }
        View view2 = this.getView();
        // Without a root view nothing is cached, so a later call after the view exists still does
        // the lookup.
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    /**
     * Style 1 is DialogFragment.STYLE_NO_TITLE, applied with the confirm dialog theme; onCreate
     * runs before the dialog is built, which setStyle requires.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(1, R.style.AppTheme_DialogConfirm);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // A non-null inflater inflates the dialog layout without attaching it, since the fragment
        // attaches the returned view itself.
        if (layoutInflater != null) {
            return layoutInflater.inflate(R.layout.fragment_confirm_dialog, viewGroup, false);
        }
        // A null inflater fails Kotlin's parameter check, which throws.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "inflater");
        throw null;
    }

    /**
     * Empties the cache after the view is destroyed so lookups made once a new view exists do not
     * return views from the old hierarchy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
