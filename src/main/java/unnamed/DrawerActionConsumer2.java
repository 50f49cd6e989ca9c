/*
 * Handles boolean signals from the side drawer of a content end screen, with each kind doing one
 * action on the owning ContentEndFragment. The kinds log the side-end opening, open the community
 * editor, ask for login before writing, refresh the side end, switch between popular and recent
 * lists with matching category logging, open the drawer, jump the pager to the first content book
 * page, and open the content editor. The emitted Boolean is never consulted, and any kind outside
 * 0 to 10 throws.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import app.ResourceIds;
import app.amplitude.AmplitudeLogger;
import app.analytics.event.ChooseCategoryEvent;
import app.analytics.event.ExitSource;
import community.event.CommunityEndType;
import app.event.content.ContentEndType;
import app.event.side.SideEndEvent;
import app.event.side.SideEventBase.CommunityMetaEvent;
import app.common.ui.RequestLoginEvent;
import app.common.ui.UserAction;
import app.community.ui.CommunityViewMeta;
import app.content.page.ContentListType;
import app.contentend.ContentBookRecipe;
import app.contentend.ContentEndFragment;
import app.contentend.ContentEndPagerAdapter;
import app.contentend.Recipe;

import io.venti.data.community.CommunityMeta;
import io.venti.presentation.common.CustomDrawerLayout;
import io.venti.presentation.editor.CommunityEditorActivity;
import io.venti.presentation.editor.ContentEditorActivity;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class DrawerActionConsumer2<T> implements Consumer {
  // picks which of the merged callback bodies runs
  public final int kind;
  /**
   * The ContentEndFragment that every kind acts on, cast at each use.
   */
  public final Object owner;

  public DrawerActionConsumer2(int i, Object obj) {
    this.kind = i;
    this.owner = obj;
  }

  @Override
  public final void accept(Object o) throws Exception {
    CommunityMeta meta;
    // These three values are set up for every kind but used only by kinds 4 to 7: kinds 4 and 6
    // switch the list to popular or recent, and kinds 5 and 7 log the same choice with SIDE_END as
    // the referrer.
    ContentListType recent = ContentListType.COMM_RECENT;
    ExitSource sideEnd = ExitSource.SIDE_END;
    ContentListType popular = ContentListType.COMM_POPULAR;
    int i = this.kind;
    if (i != 0) {
      if (i != 1) {
        // Kind 2 pushes a login request tagged WRITE_SIDE into the view model's requestLoginEvent
        // stream.
        if (i == 2) {
          Boolean value = (Boolean) o;
          ((ContentEndFragment) this.owner).getCommunityViewModel().requestLoginEvent.onNext(new RequestLoginEvent(UserAction.WRITE_SIDE, null, false, 6));
          return;
        } else if (i == 3) {
          Boolean value = (Boolean) o;
          ((ContentEndFragment) this.owner).getCommunityViewModel().refreshLiveData.dispatchValue(CommunityEndType.SIDE_END);
          return;
        } else if (i != 4) {
          if (i != 5) {
            if (i != 6) {
              if (i != 7) {
                if (i == 8) {
                  Boolean value = (Boolean) o;
                  // 8388613: Gravity.END
                  ((CustomDrawerLayout) ((ContentEndFragment) this.owner).findCachedViewById(ResourceIds.fr_content_end_drawer)).openDrawer(8388613);
                  return;
                } else if (i == 9) {
                  Boolean value = (Boolean) o;
                  ContentEndPagerAdapter adapter = ((ContentEndFragment) this.owner).contentPagerAdapter;
                  // With no adapter yet, nothing happens, but an adapter whose items were never
                  // set throws an uninitialized property error.
                  if (adapter != null) {
                    List<Recipe> items = adapter.items;
                    if (items != null) {
                      // index of the first content book page, or -1
                      Iterator<Recipe> it = items.iterator();
                      int index = 0;
                      while (true) {
                        if (!it.hasNext()) {
                          index = -1;
                          break;
                        } else if (it.next() instanceof ContentBookRecipe) {
                          break;
                        } else {
                          index++;
                        }
                      }
                      ViewPager viewPager = (ViewPager) ((ContentEndFragment) this.owner).findCachedViewById(ResourceIds.fr_content_end_pager);
                      Intrinsics.checkExpressionValueIsNotNull(viewPager, "fr_content_end_pager");
                      viewPager.setCurrentItem(index);
                      return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("items");
                    throw null;
                  }
                  return;
                } else if (i != 10) {
                  throw null;
                } else {
                  // Kind 10 opens the content editor for the view model's community, tagged
                  // SIDE_END.
                  Boolean value = (Boolean) o;
                  ContentEditorActivity.ContentEditorLauncher launcher = ContentEditorActivity.ContentEditorLauncher;
                  ContentEndFragment contentEndFragment = (ContentEndFragment) this.owner;
                  launcher.launch(contentEndFragment, true, null, null, contentEndFragment.getCommunityViewModel().communityId, ContentEndType.SIDE_END, 1001);
                  return;
                }
              } else {
                Boolean value = (Boolean) o;
                ChooseCategoryEvent event = new ChooseCategoryEvent();
                event.withCategory(recent);
                event.withReferrerChannel(sideEnd);
                event.track(((ContentEndFragment) this.owner).getAmplitude());
                return;
              }
            } else {
              // Kind 6 switches the view model's list state to recent and then closes the drawer;
              // kind 4 below does the same for popular.
              Boolean value = (Boolean) o;
              ((ContentEndFragment) this.owner).getCommunityViewModel().stateSubject.onNext(recent);
              ((CustomDrawerLayout) ((ContentEndFragment) this.owner).findCachedViewById(ResourceIds.fr_content_end_drawer)).closeDrawers();
              return;
            }
          } else {
            Boolean value = (Boolean) o;
            ChooseCategoryEvent event = new ChooseCategoryEvent();
            event.withCategory(popular);
            event.withReferrerChannel(sideEnd);
            event.track(((ContentEndFragment) this.owner).getAmplitude());
            return;
          }
        } else {
          Boolean value = (Boolean) o;
          ((ContentEndFragment) this.owner).getCommunityViewModel().stateSubject.onNext(popular);
          ((CustomDrawerLayout) ((ContentEndFragment) this.owner).findCachedViewById(ResourceIds.fr_content_end_drawer)).closeDrawers();
          return;
        }
      } else {
        // Kind 1 opens the community editor for the current community with request code 1000, and
        // nothing starts while no community info is loaded. Any throwable is rethrown unchanged
        // through sneakyThrow.
        try {
          Boolean value = (Boolean) o;
          CommunityViewMeta communityViewMeta = ((ContentEndFragment) this.owner).getCommunityViewModel().communityInfo;
          CommunityMeta communityMeta = communityViewMeta != null ? communityViewMeta.communityMeta : null;
          if (communityMeta != null) {
            CommunityEditorActivity.Companion.startForResult((ContentEndFragment) this.owner, false, communityMeta, 1000);
          }
        } catch (Throwable th) {
          throw sneakyThrow(th);
        }
      }
    } else {
      // Kind 0 logs a SideEndEvent whose IS_SWIPE value is the negation of requestHamburger, with
      // a missing value counting as false. So null gives false and IS_SWIPE true, while true gives
      // IS_SWIPE false.
      Boolean value = (Boolean) o;
      CommunityViewMeta viewMeta = ((ContentEndFragment) this.owner).getCommunityViewModel().communityLiveData.getValue();
      Boolean hamburger = ((ContentEndFragment) this.owner).getCommunityViewModel().requestHamburger.getValue();
      if (hamburger == null) {
        hamburger = Boolean.FALSE;
      }
      Intrinsics.checkExpressionValueIsNotNull(hamburger, "communityViewModel.requestHamburger.value ?: false");
      boolean booleanValue = hamburger.booleanValue();
      // No event is built when the community live data or its meta is null, but requestHamburger
      // is still handed FALSE afterwards.
      if (!(viewMeta == null || (meta = viewMeta.communityMeta) == null)) {
        SideEndEvent event = new SideEndEvent();
        String key = SideEndEvent.SideEndKey.IS_SWIPE.value;
        Boolean swipe = Boolean.valueOf(!booleanValue);
        // A null key or a null amplitude logger does not skip the logging; either path throws.
        if (key != null) {
          event.data.put(key, swipe);
          event.setProperties(new CommunityMetaEvent(meta).toJson());
          AmplitudeLogger amplitude = ((ContentEndFragment) this.owner).getAmplitude();
          if (amplitude != null) {
            amplitude.logEvent2(event);
          } else {
            Intrinsics.checkParameterIsNotNull(null, "appAmplitude");
            throw null;
          }
        } else {
          Intrinsics.checkParameterIsNotNull(null, "key");
          throw null;
        }
      }
      ((ContentEndFragment) this.owner).getCommunityViewModel().requestHamburger.o(Boolean.FALSE);
      return;
    }
  }

  /**
   * The cast to T is erased at run time, so th leaves unwrapped even when it is checked. The
   * RuntimeException return type exists only so callers can write throw before the call.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
    throw (T) th;
  }
}
