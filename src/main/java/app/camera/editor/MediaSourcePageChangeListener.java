/*
 * ViewPager2 callback that publishes each newly selected page index on the fragment's
 * tabSelectedSubject. It then activates the matching source tab and deactivates the other two:
 * page 0 is gallery, 1 is camera and 2 is the third source tab. Any other index is still published
 * but leaves all tabs unchanged.
 */
package app.camera.editor;

import androidx.viewpager2.widget.ViewPager2;

import app.ResourceIds;
import io.venti.presentation.editor.MediaSourceBookFragment;
import io.venti.presentation.editor.MediaSourceTabView;

public final class MediaSourcePageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final MediaSourceBookFragment fragment;

    public MediaSourcePageChangeListener(MediaSourceBookFragment mediaSourceBookFragment) {
        super();
        this.fragment = mediaSourceBookFragment;
    }

    @Override
    public void onPageSelected(int i) {
        // The index is published before the tab views change, so subscribers see it while the
        // previous tab is still shown as active.
        this.fragment.tabSelectedSubject.onNext(Integer.valueOf(i));
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    ((MediaSourceTabView) this.fragment.findViewByIdCached(ResourceIds.fr_media_source_gallery)).deactivate();
                    ((MediaSourceTabView) this.fragment.findViewByIdCached(ResourceIds.fr_media_source_camera)).deactivate();
                    ((MediaSourceTabView) this.fragment.findViewByIdCached(ResourceIds.fr_media_source_youtube)).activate();
                }
            } else {
                ((MediaSourceTabView) this.fragment.findViewByIdCached(ResourceIds.fr_media_source_gallery)).deactivate();
                ((MediaSourceTabView) this.fragment.findViewByIdCached(ResourceIds.fr_media_source_camera)).activate();
                ((MediaSourceTabView) this.fragment.findViewByIdCached(ResourceIds.fr_media_source_youtube)).deactivate();
            }
        } else {
            ((MediaSourceTabView) this.fragment.findViewByIdCached(ResourceIds.fr_media_source_gallery)).activate();
            ((MediaSourceTabView) this.fragment.findViewByIdCached(ResourceIds.fr_media_source_camera)).deactivate();
            ((MediaSourceTabView) this.fragment.findViewByIdCached(ResourceIds.fr_media_source_youtube)).deactivate();
        }
    }
}
