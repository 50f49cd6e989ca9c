/*
 * Abstract Dagger AndroidInjector builder fixed to CommunityNoticeFragment, with no members of its
 * own.
 */
package app.di;

import app.community.notice.CommunityNoticeFragment;

public abstract class FeatureBuilderZ2 extends dagger.android.AndroidInjector.Builder<CommunityNoticeFragment> {
}
