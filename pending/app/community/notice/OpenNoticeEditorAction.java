package app.community.notice;

import io.venti.data.notice.NoticeMeta;
import io.venti.presentation.community.notice.NoticeEditorActivity;

/**
 * Runs when invoked and opens the notice editor for the given notice from this fragment; 1001 is
 * the request code, so a result handler matching 1001 must stay in step with it.
 */
public final class OpenNoticeEditorAction extends d6.r.c.h implements d6.r.b.a<d6.m> {
    public final CommunityNoticeFragment fragment;
    public final NoticeMeta noticeMeta;

    public OpenNoticeEditorAction(CommunityNoticeFragment communityNoticeFragment, NoticeMeta noticeMeta) {
        super(0);
        this.fragment = communityNoticeFragment;
        this.noticeMeta = noticeMeta;
    }

    @Override // d6.r.b.a
    public Object invoke() {
        // Passing false and the notice meta tells the editor which notice to load; a null notice
        // meta is passed through unchecked.
        NoticeEditorActivity.start(this.fragment, CommunityNoticeFragment.communityMetaOf(this.fragment), false, this.noticeMeta, 1001);
        return d6.m.a;
    }
}
