/*
 * Abstract Dagger AndroidInjector builder fixed to MediaPickerFragment, with no members of its
 * own.
 */
package app.di;

import app.camera.editor.MediaPickerFragment;

public abstract class FeatureBuilderP3 extends dagger.android.AndroidInjector.Builder<MediaPickerFragment> {
}
