/*
 * Consumer for a ContentBookFragment held in owner. It receives Long emissions whose values are
 * never read, so only when they arrive matters. Mode 0 hides the transition image. Mode 1 looks up
 * the adapter's page listener at the pager's current position and tells it that it was selected by
 * a swipe.
 */
package unnamed;

import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import app.ResourceIds;
import app.content.page.ContentBookAdapter;
import app.community.contentbook.ContentBookFragment;
import app.community.contentbook.ContentPageChangeSource;
import app.community.contentbook.ContentPageListener;

public final class ContentBookPageHandler<T> implements io.reactivex.functions.Consumer<T> {
    public final int mode;
    public final Object owner;

    @Override
    public final void accept(Object item) {
        switch (this.mode) {
            case 0:
                Long l = (Long) item;

                ImageView imageView = (ImageView) ((ContentBookFragment) this.owner).findCachedView(ResourceIds.fr_content_book_transition);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageView, "fr_content_book_transition");
                // 4 is View.INVISIBLE, so the image keeps its layout space while hidden.
                imageView.setVisibility(4);

                return;
            case 1:
                Long l2 = (Long) item;

                ContentBookAdapter contentPagerAdapter = ((ContentBookFragment) this.owner).getContentPagerAdapter();
                ViewPager2 viewPager2 = (ViewPager2) ((ContentBookFragment) this.owner).findCachedView(ResourceIds.fr_content_book_pager);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(viewPager2, "fr_content_book_pager");
                ContentPageListener authorPageWithPosition = contentPagerAdapter.getPageAt(viewPager2.getCurrentItem());
                // When the adapter gives no listener for the current position, no selection is
                // reported.
                if (authorPageWithPosition != null) {
                    authorPageWithPosition.selectBy(ContentPageChangeSource.SWIPE);
                }

                return;
            default:
                throw null;
        }
    }

    public ContentBookPageHandler(int i, Object owner) {
        this.mode = i;
        this.owner = owner;
    }
}
