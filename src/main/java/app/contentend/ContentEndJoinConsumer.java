package app.contentend;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Acts on a join click of the drawer: true opens the drawer and asks to join, false asks to
 * leave.
 */
public final class ContentEndJoinConsumer<T> implements Consumer {
  @Override
  public void accept(Object o) {
    Boolean joinEvent = (Boolean) o;
    Intrinsics.checkExpressionValueIsNotNull(joinEvent, "joinEvent");
    if(joinEvent.booleanValue()) {
      // The drawer open request is emitted before the join is asked of the view model.
      this.fragment.drawerOpenSubject.onNext(Boolean.TRUE);
      this.fragment.getCommunityViewModel().requestJoin();
    } else {
      this.fragment.getCommunityViewModel().requestLeave();
    }

  }

  public final ContentEndFragment fragment;

  public ContentEndJoinConsumer(ContentEndFragment fragment) {
    super();
    this.fragment = fragment;
  }
}
