package unnamed;

import community.event.CommunityEndType;
import app.community.ui.CommunityMenuObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Kotlin no-arg callback of the community menu: action 1 opens the share dialog for the community
 * end, action 0 asks to leave the community; it always returns Unit.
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
        ((CommunityMenuObserver) this.fragment).fragment.getCommunityViewModel().refreshLiveData.dispatchValue(CommunityEndType.COMMUNITY_END);
        break;
      }
      case 0: {
        ((CommunityMenuObserver) this.fragment).fragment.getCommunityViewModel().requestLeave();
        break;
      }
      default: {
        throw null;
      }
    }
    return Unit.INSTANCE;
  }
}
