/*
 * Operations a content feed screen calls on its view model: observable content list and loading
 * flag, paging by page and size, refresh, load more and selection.
 */
package app.content.page;

import app.lifecycle.SafeLiveData;
import io.venti.data.content.ContentMeta;
import java.util.List;

public interface ContentFeedContract {
    SafeLiveData<Boolean> getLoadingState();

    void pageChanged(int page, int size);

    void loadMore();

    void setSeqs(long[] seqs, ContentListArgs args);

    void refresh();

    SafeLiveData<List<ContentMeta>> getContents();

    void selectContent(long contentId);

    long getLastSeq();
}
