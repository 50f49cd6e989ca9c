/*
 * Reacts to boolean signals from a community screen, with each kind driving one action on the
 * owning CommunityFragment; the emitted value is read into a local but never decides anything.
 * Kind 0 opens the content editor for the community. Kind 1 builds and sends an analytics event
 * for entering the community end. Kind 2 adds a system UI flag to the window when the app bar has
 * moved. Any other kind throws.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
import android.app.Activity;
import android.view.View;
import android.view.Window;

import app.ResourceIds;
import community.event.CommunityEndEnterEvent;
import community.event.CommunityEvent;
import app.event.content.ContentEndType;
import app.referrer.HomeReferrer;
import app.community.ui.CommunityEnterModel;
import app.community.ui.CommunityFragment;
import app.community.ui.ScrollRegion;

import com.google.android.material.appbar.AppBarLayout;

import io.venti.presentation.editor.ContentEditorActivity;

public final class BooleanActionConsumer<T> implements Consumer {
  // picks which of the merged callback bodies runs
  public final int kind;
  /**
   * The CommunityFragment whose views, view models and activity every kind works on; it is cast on
   * each use.
   */
  public final Object owner;

  public BooleanActionConsumer(int i, Object obj) {
    this.kind = i;
    this.owner = obj;
  }

  @Override
  public final void accept(Object o) {
    Window window;
    int i = this.kind;
    if (i != 0) {
      if (i != 1) {
        if (i == 2) {
          Boolean value = (Boolean) o;
          AppBarLayout appBarLayout = (AppBarLayout) ((CommunityFragment) this.owner).findCachedViewById(ResourceIds.fr_community_app_bar);
          Intrinsics.checkExpressionValueIsNotNull(appBarLayout, "fr_community_app_bar");
          int height = appBarLayout.getHeight();
          AppBarLayout appBar = (AppBarLayout) ((CommunityFragment) this.owner).findCachedViewById(ResourceIds.fr_community_app_bar);
          Intrinsics.checkExpressionValueIsNotNull(appBar, "fr_community_app_bar");
          // A view's height is its bottom minus its top, so this test is true exactly when the app
          // bar's top is not 0. For example, height 200 and top -50 give bottom 150, which differs
          // from 200, so the flag is added.
          if (height != appBar.getBottom()) {
            Activity activity = ((CommunityFragment) this.owner).getActivity();
            // Without an attached activity or a window, the flag step is skipped.
            if (!(activity == null || (window = activity.getWindow()) == null)) {
              View decorView = window.getDecorView();
              Intrinsics.checkExpressionValueIsNotNull(decorView, "decorView");
              View currentDecorView = window.getDecorView();
              Intrinsics.checkExpressionValueIsNotNull(currentDecorView, "decorView");
              // 0x2000: light status bar flag
              decorView.setSystemUiVisibility(currentDecorView.getSystemUiVisibility() | 8192);
            }
          }
        } else {
          throw null;
        }
      } else {
        Boolean value = (Boolean) o;
        CommunityEnterModel communityEnterModel = ((CommunityFragment) this.owner).getCommunityViewModel().enterModelLiveData.getValue();
        // Nothing is logged while the enter model holds no value.
        if (communityEnterModel != null) {
          CommunityEvent communityEndEnterEvent = new CommunityEndEnterEvent();
          communityEndEnterEvent.putProperty(CommunityEndEnterEvent.ExtraKey.SNAPPED_IS_JOINED.value, communityEnterModel.communityMeta.getJoined());
          Intrinsics.checkExpressionValueIsNotNull(communityEnterModel, "model");
          communityEndEnterEvent.applyModel(communityEnterModel);
          ScrollRegion region = ((CommunityFragment) this.owner).getContentBookViewModel().pageState.get();
          HomeReferrer referrer = HomeReferrer.SWIPE_ENTER;
          // Ordinal 1 gives CONTENT_END_TOP and ordinal 2 gives CONTENT_END_BOTTOM; a null region
          // or any other ordinal keeps SWIPE_ENTER.
          if (region != null) {
            int ordinal = region.ordinal();
            if (ordinal == 1) {
              referrer = HomeReferrer.CONTENT_END_TOP;
            } else if (ordinal == 2) {
              referrer = HomeReferrer.CONTENT_END_BOTTOM;
            } else {
              referrer = HomeReferrer.SWIPE_ENTER;
            }
          }
          // The referrer is taken from pageState before the step that follows sets it to NONE, so
          // each event reports the region recorded since the previous reset.
          CommunityEndEnterEvent.ExtraKey key = CommunityEndEnterEvent.ExtraKey.REFERRER_CHANNEL;
          communityEndEnterEvent.putProperty(key.value, referrer.key);
          ((CommunityFragment) this.owner).getContentBookViewModel().pageState.set(ScrollRegion.NONE);
          communityEndEnterEvent.send(((CommunityFragment) this.owner).getAmplitude());
        }
      }
    } else {
      Boolean value = (Boolean) o;
      ContentEditorActivity.ContentEditorLauncher launcher = ContentEditorActivity.ContentEditorLauncher;
      CommunityFragment communityFragment = (CommunityFragment) this.owner;
      launcher.launch(communityFragment, true, null, null, communityFragment.getCommunityId(), ContentEndType.COMMUNITY_END, 1001);
    }
  }
}
