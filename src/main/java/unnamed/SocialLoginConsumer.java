/*
 * Starts a login from a LoginDialogFragment held in target, with the id choosing the route. Ids 0
 * (Google), 1 (Kakao) and 2 (Facebook) go through onSnsLoginClicked with that SnsChannel, and id 3
 * goes through onEmailLoginClicked. The emitted item is ignored, and any other id throws a
 * NullPointerException.
 */
package unnamed;

import app.constant.SnsChannel;
import app.entercode.LoginDialogFragment;
import io.reactivex.functions.Consumer;

public final class SocialLoginConsumer<T> implements Consumer<Object> {
    // selects which login action accept runs
    public final int $id;
    public final Object target;

    public SocialLoginConsumer(int id, Object target) {
        this.$id = id;
        this.target = target;
    }

    @Override
    public final void accept(Object object) {
        switch (this.$id) {
            default: {
                throw null;
            }
            case 3: {
                LoginDialogFragment.onEmailLoginClicked((LoginDialogFragment)this.target);
                return;
            }
            case 2: {
                LoginDialogFragment.onSnsLoginClicked((LoginDialogFragment)this.target, SnsChannel.FACEBOOK);
                return;
            }
            case 1: {
                LoginDialogFragment.onSnsLoginClicked((LoginDialogFragment)this.target, SnsChannel.KAKAO);
                return;
            }
            case 0: 
        }
        // Id 0 lands here after falling out of the switch.
        LoginDialogFragment.onSnsLoginClicked((LoginDialogFragment)this.target, SnsChannel.GOOGLE);
    }
}
