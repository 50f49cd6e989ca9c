/*
 * Abstract Dagger AndroidInjector builder fixed to NoticeEditorFragment, with no members of its
 * own.
 */
package app.di;

import app.community.notice.NoticeEditorFragment;

public abstract class FeatureBuilderU3 extends dagger.android.AndroidInjector.Builder<NoticeEditorFragment> {
}
