/*
 * Reacts to a ContentEndViewMeta by picking a ContentListType from the fragment's entry point,
 * then hands the contents, the fragment's content ids, the last content id and the openReply flag
 * to ContentEndFragment.setupPager.
 */
package app.contentend;

import app.content.page.ContentListType;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class ContentEndContentsConsumer<T> implements Consumer {
  @Override
  public void accept(Object o) {
    ContentEndViewMeta contentEndViewMeta = (ContentEndViewMeta) o;
    new ArrayList<>().addAll(contentEndViewMeta.contents);
    long lastContentId = contentEndViewMeta.lastContentId;
    ContentListType feedRule;
    // Ordinals 1 to 4 each map to one list type; any other ordinal, 0 included, throws here, so
    // setupPager is never reached for it.
    switch(this.fragment.getEntryPoint().ordinal()) {
      case 1:
        feedRule = ContentListType.MY_LIST;
        break;
      case 2:
        feedRule = ContentListType.SINGLE;
        break;
      case 3:
        feedRule = ContentListType.USER_PROFILE;
        break;
      case 4:
        feedRule = ContentListType.DISCOVER;
        break;
      default:
        throw new IllegalArgumentException("illegal content end style");
    }

    ContentEndFragment fragment = this.fragment;
    List<Long> ids = fragment.getContentMeta().ids;
    // setupPager receives a new list holding the emitted contents rather than the view meta's own
    // list.
    ArrayList contents = new ArrayList<>();
    contents.addAll(contentEndViewMeta.contents);
    ContentEndFragment.setupPager(fragment, feedRule, ids, contents, lastContentId, null, null, this.fragment.getContentMeta().openReply);
  }

  public final ContentEndFragment fragment;

  public ContentEndContentsConsumer(ContentEndFragment fragment) {
    super();
    this.fragment = fragment;
  }
}
