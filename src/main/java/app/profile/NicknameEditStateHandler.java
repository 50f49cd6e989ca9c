/*
 * Updates the text editor screen from each nickname verification result. A passing result makes
 * the done button clickable, recolors it and the state label, and shows the ok message only for
 * the first two edit types. A failing result recolors the state label and shows the message
 * carried by the result. Views are looked up through the fragment's cached lookup on every call,
 * so the handler keeps no view state of its own.
 */
package app.profile;

import android.widget.TextView;

import app.ResourceIds;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import io.venti.R;

public final class NicknameEditStateHandler<T> implements Consumer<UserProfileEditorViewModel.NameVerifyResult> {
    public final UserProfileTextEditorFragment fragment;

    public NicknameEditStateHandler(UserProfileTextEditorFragment userProfileTextEditorFragment) {
        this.fragment = userProfileTextEditorFragment;
    }

    @Override
    public void accept(UserProfileEditorViewModel.NameVerifyResult t) {
        UserProfileEditorViewModel.NameVerifyResult e = t;
        // The passing branch returns early, so the failure styling below never runs for a passing
        // result.
        if (e.result) {
            TextView textView = (TextView) this.fragment.findViewByIdCached(ResourceIds.fr_user_profile_text_editor_titlebar_done);
            Intrinsics.checkNotNullExpressionValue(textView, "fr_user_profile_text_editor_titlebar_done");
            textView.setClickable(true);
            ((TextView) this.fragment.findViewByIdCached(ResourceIds.fr_user_profile_text_editor_titlebar_done)).setTextColor((int) 4278228448L);
            ((TextView) this.fragment.findViewByIdCached(ResourceIds.fr_user_profile_text_editor_state)).setTextColor((int) 4278190080L);
            TextView textView2 = (TextView) this.fragment.findViewByIdCached(ResourceIds
                    .fr_user_profile_text_editor_state);
            Intrinsics.checkNotNullExpressionValue(textView2, "fr_user_profile_text_editor_state");
            // only the first two edit types show the "ok" message
            int ordinal = this.fragment.readEditType().ordinal();
            // An edit type whose ordinal is not 0 or 1 gets an empty string, which clears any
            // earlier failure message instead of showing the ok text.
            textView2.setText(ordinal != 0 && ordinal != 1 ? "" : this.fragment.requireContext().getString(R.string.nickname_ok));
            return;
        }
        ((TextView) this.fragment.findViewByIdCached(ResourceIds.fr_user_profile_text_editor_state)).setTextColor((int) 4294580505L);
        TextView textView3 = (TextView) this.fragment.findViewByIdCached(ResourceIds
                .fr_user_profile_text_editor_state);
        Intrinsics.checkNotNullExpressionValue(textView3, "fr_user_profile_text_editor_state");
        textView3.setText(e.resultMessage);
    }
}
