/*
 * Click handler for an NpsDialogFragment. Variant 0 dismisses the dialog, variant 1 submits the
 * selected score with the text of the reason field, and variant 2 submits the score with an empty
 * reason. Both submit paths need npsViewModel set and read selectedScore at click time.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import app.ResourceIds;
import app.nps.NpsDialogFragment;
import app.nps.NpsViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class NpsDialogClickListener implements View.OnClickListener {
    public final int variant;
    public final Object target;

    public NpsDialogClickListener(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        if (variant != 0) {
            if (variant == 1) {
                NpsViewModel npsViewModel = ((NpsDialogFragment) this.target).npsViewModel;
                if (npsViewModel != null) {
                    // The score is read when the click happens, so the latest selection is what
                    // gets sent.
                    int score = ((NpsDialogFragment) this.target).selectedScore.get();
                    EditText editText = (EditText) ((NpsDialogFragment) this.target).findCachedView(ResourceIds.fr_nps_dialog_reason_text);
                    Intrinsics.checkExpressionValueIsNotNull(editText, "fr_nps_dialog_reason_text");
                    // The reason goes out as typed, with no trimming; an empty field sends the
                    // same empty string as variant 2.
                    npsViewModel.submitNps(score, editText.getText().toString());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("npsViewModel");
                throw null;
            } else if (variant == 2) {
                // submit the score without a reason
                NpsViewModel npsViewModel = ((NpsDialogFragment) this.target).npsViewModel;
                if (npsViewModel != null) {
                    npsViewModel.submitNps(((NpsDialogFragment) this.target).selectedScore.get(), "");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("npsViewModel");
                    throw null;
                }
            } else {
                throw null;
            }
        } else {
            ((NpsDialogFragment) this.target).dismiss();
        }
    }
}
