/*
 * Abstract Dagger AndroidInjector builder fixed to CommunityEditorFragment, with no members of its
 * own.
 */
package app.di;

import app.camera.editor.CommunityEditorFragment;

public abstract class FeatureBuilderW2 extends dagger.android.AndroidInjector.Builder<CommunityEditorFragment> {
}
