/*
 * Binds each emitted CommunityViewMeta to the fragment's community drawer view, passing along the
 * fragment's Glide RequestManager.
 */
package app.contentend;

import app.ResourceIds;
import app.community.ui.CommunityViewMeta;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import io.venti.presentation.community.CommunityDrawerView;
import com.bumptech.glide.RequestManager;

public final class ContentEndDrawerDataConsumer<T> implements Consumer {
  @Override
  public void accept(Object o) {
    CommunityViewMeta meta = (CommunityViewMeta) o;
    CommunityDrawerView drawerView = (CommunityDrawerView)this.fragment._$_findCachedViewById(ResourceIds.fr_content_end_drawer_view);
    RequestManager requestManager = this.fragment.requestManager;
    // requestManager must be initialized before the first emission; otherwise an
    // UninitializedPropertyAccessException is thrown and the drawer is not bound.
    if(requestManager == null) {
      Intrinsics.throwUninitializedPropertyAccessException("requestManager");
      throw null;
    } else {
      // A null meta fails here, after the drawer view has already been looked up.
      Intrinsics.checkExpressionValueIsNotNull(meta, "it");
      drawerView.bind(requestManager, meta);
    }
  }

  public final ContentEndFragment fragment;

  public ContentEndDrawerDataConsumer(ContentEndFragment fragment) {
    super();
    this.fragment = fragment;
  }
}
