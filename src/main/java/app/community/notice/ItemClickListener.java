/*
 * Forwards a click on the bound view to the listener's onItemClick, passing the writer row it was
 * built with.
 */
package app.community.notice;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    public final NoticeItemListener listener;

    public final CommunityNoticeWriterItem item;

    public ItemClickListener(NoticeItemListener noticeItemListener, CommunityNoticeWriterItem item) {
        this.listener = noticeItemListener;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        this.listener.onItemClick(this.item);
    }
}
