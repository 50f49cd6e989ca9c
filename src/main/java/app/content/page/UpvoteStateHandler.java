/*
 * Handles a double tap on content. It always shows the heart, then, unless the content book is
 * loading, it may mark the content as upvoted. It never sets upvoted to false.
 */
package app.content.page;

import io.venti.data.content.ContentMeta;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UpvoteStateHandler extends Lambda<Unit> implements Function1<ContentPageFragment.DoubleTapInfo, Unit> {
    public final ContentPageFragment viewModel;

    public UpvoteStateHandler(ContentPageFragment viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(ContentPageFragment.DoubleTapInfo doubleTapInfo) {
        if (doubleTapInfo != null) {
            ContentPageFragment.showDoubleTapHeart(this.viewModel, doubleTapInfo);
            if (!this.viewModel.getContentBookViewModel().loading.get()) {
                ContentMeta contentMeta = this.viewModel.getContentViewModel().metaSubject.getValue();
                // If meta exists and is not yet upvoted, setUpvoted(true) is called directly. If
                // meta is missing or already upvoted, it is called only when a UI model exists and
                // isSameUser is false. For example, meta already upvoted with isSameUser false
                // still calls setUpvoted(true), while the same case with isSameUser true does
                // nothing.
                if (contentMeta == null || contentMeta.getUpvoted()) {
                    ContentInfo contentUiModel = this.viewModel.getContentViewModel().uiModelSubject.getValue();
                    ContentInfo uiModel = contentUiModel;
                    if (uiModel != null && !uiModel.isSameUser) {
                        this.viewModel.getContentViewModel().setUpvoted(true);
                    }
                } else {
                    this.viewModel.getContentViewModel().setUpvoted(true);
                }
            }
            return Unit.INSTANCE;
        }
        Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
