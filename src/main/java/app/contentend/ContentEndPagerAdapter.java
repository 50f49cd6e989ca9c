package app.contentend;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;

import android.os.Bundle;

import app.community.ui.CommunityFragment;
import app.referrer.HomeReferrer;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class ContentEndPagerAdapter extends FragmentPagerAdapter {
  public List items;
  public final FragmentManager fragmentManager;
  public final BehaviorSubject<Long> selectedPageCommunityInfo;

  @Override
  public int getCount() {
    return this.items.size();
  }

  public final Fragment findFragmentByPosition(ViewGroup container, int position) {
    // Tag matches the name a fragment pager adapter gives its fragments, container id plus item
    // id, and only finds a fragment when the item id equals its position.
    return this.fragmentManager.findFragmentByTag("android:switcher:" + container.getId() + ":" + (long)position);
  }

  /**
   * Replaces the list and notifies the registered observer under the adapter lock, then the wider
   * data set observers.
   */
  public final void setItems(List value) {
    this.items = value;
    synchronized (this) {
      notifyDataSetChanged();
    }
  }

  public ContentEndPagerAdapter(FragmentManager fragmentManager, Lifecycle viewLifecycleOwner, BehaviorSubject<Long> selectedPageCommunityInfo) {
    super(fragmentManager, 1);
    this.fragmentManager = fragmentManager;
    this.selectedPageCommunityInfo = selectedPageCommunityInfo;
  }

  /**
   * Missing from the first commit, written from the pages' readers: a CommunityRecipe becomes a
   * CommunityFragment inside the book, a ContentBookRecipe the content book page with the argument
   * keys that ContentBookFragment reads. The book page is made by class name through the fragment
   * factory (as the fragment manager itself restores pages), so this adapter builds before the
   * content-page files do.
   */
  @Override
  public Fragment getItem(int position) {
    Recipe recipe = (Recipe) this.items.get(position);
    if (recipe instanceof CommunityRecipe) {
      CommunityRecipe communityRecipe = (CommunityRecipe) recipe;
      return CommunityFragment.Companion.newInstance(communityRecipe.communityId, 0L, true, communityRecipe.initialFeedRule, HomeReferrer.OTHERS);
    }
    ContentBookRecipe bookRecipe = (ContentBookRecipe) recipe;
    Bundle args = new Bundle();
    args.putSerializable("key_feed_rule", bookRecipe.rule);
    args.putLongArray("key_seq", CollectionsKt.toLongArray(bookRecipe.seq));
    args.putParcelableArrayList("key_initial_contents", bookRecipe.initialContents);
    args.putInt("key_start_position", bookRecipe.startPosition);
    args.putLong("key_render_reply_id", bookRecipe.renderReplyId);
    args.putLong("key_last_content_id", bookRecipe.lastContentId);
    args.putParcelable("key_community_join_req_meta", bookRecipe.contentJoinPageViewMeta);
    args.putParcelable("key_content_empty_meta", bookRecipe.contentEmptyPageViewMeta);
    args.putString("key_referrer_channel", bookRecipe.referrerChannel);
    args.putBoolean("key_open_reply", bookRecipe.openReply);
    args.putBoolean("key_enter_animation", bookRecipe.enterAnimation);
    Fragment page = this.fragmentManager.getFragmentFactory().instantiate(ContentBookRecipe.class.getClassLoader(), "app.community.contentbook.ContentBookFragment");
    page.setArguments(args);
    return page;
  }
}
