package unnamed;

import community.event.CommunityEndType;
import app.community.ui.CommunityMenuObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Kotlin no-arg callback: action 1 marks the reply view model as ended by the community end type,
 * action 0 resets it; it always returns Unit.
 */
public final class CommunityActionCallback extends Lambda<Unit> implements Function0<Unit> {
  public final int action;
  public final Object fragment;

  public CommunityActionCallback(int action, Object fragment) {
    super(0);
    this.action = action;
    this.fragment = fragment;
  }

  @Override
  public final Unit invoke() {
    switch (this.action) {
      case 1: {
        ((CommunityMenuObserver) this.fragment).fragment.getReplyViewModel().endType.o(CommunityEndType.COMMUNITY_END);
        break;
      }
      case 0: {
        ((CommunityMenuObserver) this.fragment).fragment.getReplyViewModel().reset();
        break;
      }
      default: {
        throw null;
      }
    }
    return Unit.INSTANCE;
  }
}
