/*
 * Click listener that starts sign-in on a LoginDialogFragment, using the KAKAO channel in mode 0
 * or KAKAO_OTHER in mode 1. Any other mode throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import app.constant.SnsChannel;
import app.entercode.LoginDialogFragment;

public final class KakaoLoginClickListener implements View.OnClickListener {
    public final int switching_field;
    public final Object target;

    public KakaoLoginClickListener(int i, Object obj) {
        this.switching_field = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.switching_field;
        // Mode 1 is handled first and returns, and mode 0 falls through to the last call.
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            LoginDialogFragment.signInWithSns((LoginDialogFragment) this.target, SnsChannel.KAKAO_OTHER);
            return;
        }
        LoginDialogFragment.signInWithSns((LoginDialogFragment) this.target, SnsChannel.KAKAO);
    }
}
