/*
 * A no-argument callback that opens NoticeEditorActivity from the community notice fragment,
 * passing the fragment's community meta, the held notice, a false flag and the constant 1001.
 */
package app.community.notice;

import io.venti.data.notice.NoticeMeta;
import io.venti.presentation.community.notice.NoticeEditorActivity;

public final class OpenNoticeEditorAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final CommunityNoticeFragment fragment;
    public final NoticeMeta noticeMeta;

    public OpenNoticeEditorAction(CommunityNoticeFragment communityNoticeFragment, NoticeMeta noticeMeta) {
        super(0);
        this.fragment = communityNoticeFragment;
        this.noticeMeta = noticeMeta;
    }

    @Override // d6.r.b.a
    public kotlin.Unit invoke() {
        // Returning Unit lets this object stand in for any Kotlin function of no arguments.
        NoticeEditorActivity.start(this.fragment, CommunityNoticeFragment.communityMetaOf(this.fragment), false, this.noticeMeta, 1001);
        return kotlin.Unit.INSTANCE;
    }
}
