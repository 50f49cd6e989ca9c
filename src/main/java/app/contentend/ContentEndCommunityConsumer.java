/*
 * Turns each emitted CommunityMeta into a CommunityJoinEvent tagged with the SIDE_END upload
 * referrer, fills it from the meta and sends it through the object the fragment's getAmplitude
 * returns.
 */
package app.contentend;

import community.event.CommunityJoinEvent;
import app.referrer.UploadReferrer;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import io.venti.data.community.CommunityMeta;

public final class ContentEndCommunityConsumer<T> implements Consumer {
  @Override
  public void accept(Object o) {
    CommunityMeta meta = (CommunityMeta) o;
    CommunityJoinEvent event = new CommunityJoinEvent();
    event.withReferrerChannel(UploadReferrer.SIDE_END);
    // A null meta fails here, before the event is filled or sent.
    Intrinsics.checkExpressionValueIsNotNull(meta, "meta");
    event.applyMeta(meta);
    event.send(this.fragment.getAmplitude());
  }

  public final ContentEndFragment fragment;

  public ContentEndCommunityConsumer(ContentEndFragment fragment) {
    super();
    this.fragment = fragment;
  }
}
