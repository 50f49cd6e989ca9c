/*
 * Home screen header that inflates layout_home_top into itself and reports user actions through
 * public PublishSubjects. setBanner loads the banner image with Glide into the cover view and
 * shows the banner layout, or hides it when the banner is not visible; a tap emits that banner on
 * bannerClicked. setHotCommunities rebuilds the dot indicators with one false per community, gives
 * the list to the pager adapter and moves the pager near the middle, lined up with the first item.
 * requestManager and the adapters are public fields assigned from outside; a null adapter is
 * skipped.
 */
package io.venti.presentation.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import app.ResourceIds;
import app.ApiUrls;
import app.common.ui.DotIndicatorAdapter;
import app.paging.GenericListAdapter;
import app.home.BannerMeta;
import app.community.list.CommunityAdapter;
import app.community.list.CommunityHotAdapter;

import io.reactivex.subjects.PublishSubject;

import com.quarkworks.roundedframelayout.RoundedFrameLayout;

import kotlin.collections.EmptyList;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

import io.venti.R;
import io.venti.data.community.CommunityMeta;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import k3.k.b.c.f.d.a;

public final class HomeTopView extends FrameLayout {

    public final PublishSubject<CommunityMeta> communityClicked = k3.d.b.a.a.e("PublishSubject.create()");
    public final PublishSubject<CommunityMeta> communityHotClicked = k3.d.b.a.a.e("PublishSubject.create()");
    public final PublishSubject<BannerMeta> bannerClicked = k3.d.b.a.a.e("PublishSubject.create()");
    public final PublishSubject<Boolean> topCommunityLoadMore = k3.d.b.a.a.e("PublishSubject.create()");
    /**
     * Glide manager used by setBanner; it must be assigned before a visible banner is set, or
     * setBanner throws.
     */
    public RequestManager requestManager;
    /**
     * Receives one Boolean per hot community as indicator items; it is cleared on every
     * setHotCommunities call.
     */
    public DotIndicatorAdapter hotCommunityAdapter;
    /**
     * Pager adapter that receives the community list; its item count decides where the pager
     * starts.
     */
    public CommunityHotAdapter communityAdapter;
    public CommunityAdapter bannerAdapter;
    /**
     * Id-to-view cache; a view that was not found is stored as null and so is looked up again on
     * the next call.
     */
    public HashMap viewCache;

    public enum CommunityTab {
        MY,
        RECOMMEND
    }

    public HomeTopView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        if (context == null) {
            Intrinsics.throwJavaNpe("context");
            throw null;
        }
        // attachToRoot is true, so the layout's views become children of this FrameLayout and
        // _$_findCachedViewById can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_home_top, this, true);
    }

    public final PublishSubject<BannerMeta> getBannerClicked() {
        return this.bannerClicked;
    }

    public final PublishSubject<CommunityMeta> getCommunityClicked() {
        return this.communityClicked;
    }

    public final PublishSubject<CommunityMeta> getCommunityHotClicked() {
        return this.communityHotClicked;
    }

    public final PublishSubject<Boolean> getTopCommunityLoadMore() {
        return this.topCommunityLoadMore;
    }

    public final void setBanner(BannerMeta bannerMeta) {
        if (bannerMeta == null) {
            Intrinsics.throwJavaNpe("bannerMeta");
            throw null;
        }
        if (bannerMeta.visible) {
            RequestManager manager = this.requestManager;
            if (manager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("requestManager");
                throw null;
            }
            ApiUrls.UrlHelper companion = ApiUrls.urlHelper;
            String imageUrl = bannerMeta.imagePath;
            // A null imagePath reaches toUrl as an empty string instead of failing here.
            String url = companion.toUrl(imageUrl == null ? "" : imageUrl);
            RequestBuilder requestBuilder = manager.asDrawable();
            requestBuilder = requestBuilder.load(url);
            requestBuilder.into((ImageView) _$_findCachedViewById(ResourceIds.layout_home_top_banner_cover));
            FrameLayout layout = (RoundedFrameLayout) _$_findCachedViewById(ResourceIds.layout_home_top_banner_layout);
            Intrinsics.checkExpressionValueIsNotNull(layout, "layout_home_top_banner_layout");
            // 0 is View.VISIBLE; the else branch passes 8, View.GONE, so a hidden banner takes no
            // layout space.
            layout.setVisibility(0);
            ((RoundedFrameLayout) _$_findCachedViewById(ResourceIds.layout_home_top_banner_layout)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Each setBanner call installs a new listener, so a tap always emits the
                    // banner from the latest call.
                    HomeTopView.this.getBannerClicked().onNext(bannerMeta);
                }
            });
        } else {
            FrameLayout layout = (RoundedFrameLayout) _$_findCachedViewById(ResourceIds.layout_home_top_banner_layout);
            Intrinsics.checkExpressionValueIsNotNull(layout, "layout_home_top_banner_layout");
            layout.setVisibility(8);
        }
    }

    public final void setHotCommunities(List<CommunityMeta> list) {
        if (list == null) {
            Intrinsics.throwJavaNpe("list");
            throw null;
        }
        // Dots are cleared before the empty check, so an empty list leaves no dots while
        // communityAdapter keeps its previous items.
        GenericListAdapter indicatorAdapter = this.hotCommunityAdapter;
        if (indicatorAdapter != null) {
            indicatorAdapter.setItems(EmptyList.INSTANCE);
        }
        if (!list.isEmpty()) {
            GenericListAdapter indicatorAdapter2 = this.hotCommunityAdapter;
            if (indicatorAdapter2 != null) {
                // The range only counts: 0..size-1 gives size iterations, each adding FALSE, e.g.
                // three communities give [false, false, false].
                Iterable<Integer> iterable = new IntRange(0, list.size() - 1);
                ArrayList indicators = new ArrayList<>(a.o(iterable, 10));
                Iterator<Integer> iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    ((IntIterator) iterator).nextInt();
                    indicators.add(Boolean.FALSE);
                }
                indicatorAdapter2.setItems(indicators);
            }
            CommunityHotAdapter hotAdapter = this.communityAdapter;
            if (hotAdapter != null) {
                hotAdapter.setItems(list);
                // start near the middle of the looping pager, aligned to the first item
                int middle = hotAdapter.getItemCount() / 2 - hotAdapter.getItemCount() / 2 % list.size();
                ViewPager2 pager = (ViewPager2) _$_findCachedViewById(ResourceIds.layout_home_top_pager);
                Intrinsics.checkExpressionValueIsNotNull(pager, "layout_home_top_pager");
                // If the pager already sits at middle, the target moves one full list further,
                // e.g. 498 becomes 501, which shows the same item, so the target always differs
                // from the current position; false jumps there without smooth scrolling.
                int target = middle == pager.getCurrentItem() ? middle + list.size() : middle;
                ((ViewPager2) _$_findCachedViewById(ResourceIds.layout_home_top_pager)).setCurrentItem(target, false);
            }
        }
    }

    public View _$_findCachedViewById(int i2) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i2));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i2);
        this.viewCache.put(Integer.valueOf(i2), findViewById);
        return findViewById;
    }

    /**
     * Delegates to _$_findCachedViewById and shares its cache.
     */
    public View findCachedView(int i2) {
        return _$_findCachedViewById(i2);
    }
}
