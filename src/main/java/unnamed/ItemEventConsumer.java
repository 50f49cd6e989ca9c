/*
 * Sends a BannedUserEvent to a ContentPageFragment's Amplitude logger for each BanEventInfo
 * received. Variants 0 and 1 run identical steps, and any other variant throws a
 * NullPointerException.
 */
package unnamed;

import app.amplitude.event.block.BannedUserEvent;
import app.media.BanEventInfo;
import app.content.page.ContentPageFragment;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ItemEventConsumer<T> implements Consumer<BanEventInfo> {
    public final int variant;
    public final Object target;

    @Override
    public final void accept(BanEventInfo banEventInfo) {
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                BannedUserEvent bannedUserEvent = new BannedUserEvent();
                // The null check runs before the event is filled, so a null item throws before
                // anything is sent.
                Intrinsics.checkExpressionValueIsNotNull(banEventInfo, "it");
                bannedUserEvent.setBlockedUser(banEventInfo);
                bannedUserEvent.send(((ContentPageFragment) this.target).getAmplitude());
                return;
            }
            throw null;
        }
        // A new event object per call means each blocked user goes out in its own report.
        BannedUserEvent bannedUserEvent = new BannedUserEvent();
        Intrinsics.checkExpressionValueIsNotNull(banEventInfo, "it");
        bannedUserEvent.setBlockedUser(banEventInfo);
        bannedUserEvent.send(((ContentPageFragment) this.target).getAmplitude());
    }

    public ItemEventConsumer(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }
}
