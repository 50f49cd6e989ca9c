package app.community.notice;

import app.paging.TypedItem;

/**
 * Callbacks for taps on a notice row and on its more button.
 */
public interface NoticeItemListener {
    void onItemClick(TypedItem<NoticeViewerRole> typedItem);

    void onMoreClick(TypedItem<NoticeViewerRole> typedItem);
}
