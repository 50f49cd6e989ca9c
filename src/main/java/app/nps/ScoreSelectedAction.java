/*
 * Runs when a score is tapped. It records the score in the fragment's selectedScore and swaps the
 * visible page from the score layout to the reason layout, returning Unit as a Kotlin Function1.
 */
package app.nps;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ResourceIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ScoreSelectedAction extends Lambda<Unit> implements Function1<Integer, Unit> {

    public final NpsDialogFragment fragment;

    public ScoreSelectedAction(NpsDialogFragment npsDialogFragment) {
        super(1);
        this.fragment = npsDialogFragment;
    }

    @Override
    public Unit invoke(Integer object) {
        int score = ((Number)object).intValue();
        // Overwrites any earlier choice, so the last tap wins.
        this.fragment.selectedScore.set(score);
        // switch from the score page to the reason page
        ConstraintLayout scoreLayout = (ConstraintLayout)this.fragment.findCachedView(ResourceIds.fr_nps_dialog_score_layout);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(scoreLayout, "fr_nps_dialog_score_layout");
        // 4 is View.INVISIBLE, so the score page is hidden but still takes up its space.
        scoreLayout.setVisibility(4);
        LinearLayoutCompat reasonLayout = (LinearLayoutCompat)this.fragment.findCachedView(ResourceIds.fr_nps_dialog_reason_layout);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(reasonLayout, "fr_nps_dialog_reason_layout");
        // 0 is View.VISIBLE, which shows the reason page in the same dialog.
        reasonLayout.setVisibility(0);
        return Unit.INSTANCE;
    }
}
