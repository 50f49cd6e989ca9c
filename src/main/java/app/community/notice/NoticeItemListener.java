package app.community.notice;

import app.paging.TypedItem;

/**
 * Callbacks for rows added to or removed from the notice list.
 */
public interface NoticeItemListener {
    void onItemInserted(TypedItem<NoticeViewerRole> typedItem);

    void onItemRemoved(TypedItem<NoticeViewerRole> typedItem);
}
