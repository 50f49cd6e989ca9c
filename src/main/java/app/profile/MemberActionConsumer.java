/*
 * Logs each ban event to analytics. A new BannedUserEvent is given the BanEventInfo and sent
 * through the profile fragment's amplitude logger. The event is built fresh on every call, so no
 * state carries over between bans.
 */
package app.profile;

import app.amplitude.event.block.BannedUserEvent;
import app.media.BanEventInfo;

public final class MemberActionConsumer<T> implements io.reactivex.functions.Consumer<BanEventInfo> {
    public final UserProfileFragment fragment;

    public MemberActionConsumer(UserProfileFragment userProfileFragment) {
        this.fragment = userProfileFragment;
    }

    @Override
    public void accept(BanEventInfo banEventInfo) {
        BannedUserEvent bannedUserEvent = new BannedUserEvent();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(banEventInfo, "it");
        bannedUserEvent.setBlockedUser(banEventInfo);
        bannedUserEvent.send(this.fragment.getVentiAmplitude());
    }
}
