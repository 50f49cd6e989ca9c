package unnamed;

import app.content.ContentReportAckMapper;
import app.content.ContentRepository;
import app.content.page.ContentPageFragment;
import app.core.ui.content.ContentViewModel;
import app.content.page.ErrorConsumer;
import app.content.page.MoreMenuBuilder;
import app.content.page.ToggleSuccessHandler;
import io.venti.data.content.ContentReportReq;

// Actions of the content page's more menu; kind selects which one runs.
public final class ContentReportAction extends d6.r.c.h implements d6.r.b.a<d6.m> {
    public final int kind;
    public final Object owner;

    public ContentReportAction(int i, Object obj) {
        super(0);
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 3 both delete and kinds 1 and 2 both open the editor, so callers may pick
        // either number of a pair. Any kind outside 0 to 6 throws instead of doing nothing.
        switch (this.kind) {
            case 0:
                ContentPageFragment.deleteContent(((MoreMenuBuilder) this.owner).fragment);
                break;
            case 1:
                ContentPageFragment.openEditor(((MoreMenuBuilder) this.owner).fragment);
                break;
            case 2:
                ContentPageFragment.openEditor(((MoreMenuBuilder) this.owner).fragment);
                break;
            case 3:
                ContentPageFragment.deleteContent(((MoreMenuBuilder) this.owner).fragment);
                break;
            case 4:
                ContentPageFragment.removeFromPopular(((MoreMenuBuilder) this.owner).fragment);
                break;
            case 5:
                ContentPageFragment.addToPopular(((MoreMenuBuilder) this.owner).fragment);
                break;
            case 6:
                ContentViewModel contentViewModel = ((MoreMenuBuilder) this.owner).fragment.contentViewModel;
                if (contentViewModel == null) {
                    // A view model without an injected repository or field fails here rather than
                    // sending a report with missing parts.
                    d6.r.c.g.h("contentViewModel");
                    throw null;
                }
                c.b.v.b compositeDisposable = contentViewModel.disposables;
                ContentRepository contentRepository = contentViewModel.contentRepository;
                if (contentRepository == null) {
                    d6.r.c.g.h("contentRepository");
                    throw null;
                }
                long j = contentViewModel.contentId;
                // The report acknowledgement is mapped to true, so the toggle handler sees only
                // success, and failures reach the error consumer.
                c.b.r map = contentRepository.getContentApi().report(new ContentReportReq(j)).n(ContentReportAckMapper.INSTANCE);
                d6.r.c.g.b(map, "contentApi.report(Conten…            .map { true }");
                // The subscription goes into the view model's disposables, so clearing the view
                // model cancels a report still in flight.
                compositeDisposable.c(map.h(new ToggleSuccessHandler<>(contentViewModel)).e(new ErrorConsumer<>(contentViewModel)).o());
                break;
            default:
                throw null;
        }
        // Returns the unit value so the action fits a no-argument callback.
        return d6.m.a;
    }
}
