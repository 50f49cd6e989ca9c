/*
 * Click listener for MediaSourceBookFragment whose kind is the pager page it jumps to: kinds 0, 1
 * and 2 select pages 0, 1 and 2, and any other kind throws NullPointerException.
 */
package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.ResourceIds;

import io.venti.presentation.editor.MediaSourceBookFragment;

public final class MediaPagerClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MediaPagerClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        ViewPager2 viewPager2;
        int i = this.kind;
        if (i == 0) {
            viewPager2 = (ViewPager2) ((MediaSourceBookFragment) this.target).findViewByIdCached(ResourceIds.fr_media_source_book_pager);
            // Passing false to setCurrentItem switches the page at once with no smooth scroll; the
            // other two branches do the same.
            viewPager2.setCurrentItem(0, false);
        } else if (i == 1) {
            viewPager2 = (ViewPager2) ((MediaSourceBookFragment) this.target).findViewByIdCached(ResourceIds.fr_media_source_book_pager);
            viewPager2.setCurrentItem(1, false);
        } else if (i == 2) {
            viewPager2 = (ViewPager2) ((MediaSourceBookFragment) this.target).findViewByIdCached(ResourceIds.fr_media_source_book_pager);
            viewPager2.setCurrentItem(2, false);
        } else {
            throw null;
        }
    }
}
