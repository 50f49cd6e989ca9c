/*
 * Receives a Pair of ContentInfo and ContentPageChangeSource, fills a ContentEndEnterEvent from
 * the info, a swipe flag and a referrer channel, and sends it through the fragment.
 */
package app.content.page;

import android.os.Bundle;

import content.event.ContentEndEnterEvent;
import app.referrer.CommunityReferrer;
import app.community.contentbook.ContentPageChangeSource;

/**
 * Logs a content enter event, noting whether the page change was caused by a swipe.
 * Only sends while the fragment's loading flag is not yet set, then sets it.
 */
public final class ContentSwipeLogger<T> implements io.reactivex.functions.Consumer {
    public final ContentPageFragment fragment;

    public ContentSwipeLogger(ContentPageFragment contentPageFragment) {
        this.fragment = contentPageFragment;
    }

    @Override
    public final void accept(Object obj) {
        kotlin.Pair pair = (kotlin.Pair) obj;
        String valueOf;
        if (!this.fragment.loading.get()) {
            // IS_SWIPE is true only for SWIPE; any other source records false.
            boolean z = ((ContentPageChangeSource) pair.getSecond()) == ContentPageChangeSource.SWIPE;
            ContentInfo contentInfo = (ContentInfo) pair.getFirst();
            ContentEndEnterEvent contentEndEnterEvent = new ContentEndEnterEvent();
            contentEndEnterEvent.applyInfo(contentInfo);
            contentEndEnterEvent.putProperty(
                    ContentEndEnterEvent.ExtraKey.IS_SWIPE.key,
                    z
            );
            Bundle arguments = this.fragment.getArguments();
            // With no arguments or no key_referrer_channel entry, the channel falls back to the
            // value of CommunityReferrer.OTHERS.
            if (arguments == null || (valueOf = arguments.getString("key_referrer_channel")) == null) {
                valueOf = CommunityReferrer.OTHERS.value;
            }
            contentEndEnterEvent.putProperty(ContentEndEnterEvent.ExtraKey.REFERRER_CHANNEL.key, valueOf);
            contentEndEnterEvent.send(this.fragment.getVentiAmplitude());
            // Set only after send returns, so an exception while building or sending leaves the
            // flag clear and the next emission tries again.
            this.fragment.loading.set(true);
        }
    }
}
