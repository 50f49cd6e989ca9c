package app.di;

import app.community.notice.CommunityNoticeFragment;

/**
 * Abstract injector builder type for CommunityNoticeFragment; adds no members.
 */
public abstract class FeatureBuilderZ2 extends b6.c.a.a_2<CommunityNoticeFragment> {
}
