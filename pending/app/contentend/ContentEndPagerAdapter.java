package app.contentend;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.List;

public final class ContentEndPagerAdapter extends a6.n.d.w {
  public List items;
  public final a6.n.d.r fragmentManager;
  public final c.b.d0.a<Long> selectedPageCommunityInfo;

  @Override
  public int c() {
    return this.items.size();
  }

  public final Fragment findFragmentByPosition(ViewGroup container, int position) {
    // Tag matches the name a fragment pager adapter gives its fragments, container id plus item
    // id, and only finds a fragment when the item id equals its position.
    return this.fragmentManager.I("android:switcher:" + container.getId() + ":" + (long)position);
  }

  /**
   * Replaces the list and notifies the registered observer under the adapter lock, then the wider
   * data set observers.
   */
  public final void setItems(List value) {
    this.items = value;
    synchronized (this) {
      if (this.b!=null) {
        this.b.onChanged();
      }
    }
    a_5.notifyChanged();
  }

  public ContentEndPagerAdapter(a6.n.d.r fragmentManager, a6.q.e viewLifecycleOwner, c.b.d0.a<Long> selectedPageCommunityInfo) {
    super(fragmentManager, 1);
    this.fragmentManager = fragmentManager;
    this.selectedPageCommunityInfo = selectedPageCommunityInfo;
  }
}
