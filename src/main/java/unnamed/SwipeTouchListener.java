/*
 * Decides whether touches on the content end guide views are consumed, based on the
 * ContentEndFragment's guideStep. Kind 0 consumes every touch unless the step is SWIPE_VERTICAL or
 * SWIPE_HORIZONTAL. Kinds 1 and 2 consume touches while the step is not DONE. Kind 3 always
 * consumes and calls onGuideTouchReleased when a gesture ends.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import app.contentend.ContentEndFragment;
import app.contentend.GuideStep;

import kotlin.jvm.internal.Intrinsics;

// Touch handling for the content end guide; kind selects which view the listener is attached to.
public final class SwipeTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object fragment;

    public SwipeTouchListener(int i, Object obj) {
        this.kind = i;
        this.fragment = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        GuideStep done = GuideStep.DONE;
        boolean consumed = false;
        if (this.kind != 0) {
            if (this.kind != 1) {
                if (this.kind != 2) {
                    if (this.kind != 3) {
                        throw null;
                    }
                    Intrinsics.checkExpressionValueIsNotNull(motionEvent, "event");
                    int action = motionEvent.getAction();
                    // Action 1 is ACTION_UP and 3 is ACTION_CANCEL, so the release handler runs
                    // once for each finished or aborted gesture, never on down or move.
                    if (action == 1 || action == 3) {
                        ContentEndFragment.onGuideTouchReleased((ContentEndFragment) this.fragment);
                    }
                    return true;
                } else if (((ContentEndFragment) this.fragment).guideStep != done) {
                    consumed = true;
                }
                return consumed;
            } else if (((ContentEndFragment) this.fragment).guideStep != done) {
                consumed = true;
            }
            return consumed;
        }
        GuideStep currentStep = ((ContentEndFragment) this.fragment).guideStep;
        // In the two swipe steps this returns false, so the touch is left to the view's own
        // handling.
        if (currentStep != GuideStep.SWIPE_VERTICAL && currentStep != GuideStep.SWIPE_HORIZONTAL) {
            consumed = true;
        }
        return consumed;
    }
}
