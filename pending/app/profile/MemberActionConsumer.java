package app.profile;

import app.amplitude.event.block.BannedUserEvent;
import app.media.BanEventInfo;

/**
 * Sends the analytics event for a banned member.
 */
public final class MemberActionConsumer<T> implements c.b.x.f<BanEventInfo> {
    public final UserProfileFragment fragment;

    public MemberActionConsumer(UserProfileFragment userProfileFragment) {
        this.fragment = userProfileFragment;
    }

    @Override
    public void f(BanEventInfo banEventInfo) {
        BannedUserEvent bannedUserEvent = new BannedUserEvent();
        d6.r.c.g.b(banEventInfo, "it");
        bannedUserEvent.setBlockedUser(banEventInfo);
        bannedUserEvent.send(this.fragment.getVentiAmplitude());
    }
}
