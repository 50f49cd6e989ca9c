/*
 * On click, opens the current content's video by firing an ACTION_VIEW intent for a web watch
 * link, which whatever app handles such links can open.
 */
package app.content.page;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import io.venti.data.content.ContentMeta;

public final class OpenVideoClickListener implements View.OnClickListener {
    public final ContentPageFragment page;

    public OpenVideoClickListener(ContentPageFragment page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        ContentInfo info = page.getContentViewModel().contentInfoLiveData.getValue();
        // If the content info, its meta or the video path is missing, the click ends without doing
        // anything.
        if (info != null) {
            ContentMeta meta = info.contentMeta;
            if (meta != null) {
                String videoPath = meta.getVideoPath();
                if (videoPath != null) {
                    // The video path becomes the value of the watch link's v query parameter.
                    String youtubeId = "https://www.youtube.com/watch?v=" + videoPath;
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(youtubeId));
                    page.startActivity(intent, null);
                }
            }
        }
    }
}
