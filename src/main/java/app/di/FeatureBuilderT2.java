/*
 * Abstract Dagger AndroidInjector builder fixed to CameraFragment, with no members of its own.
 */
package app.di;

import app.camera.editor.CameraFragment;

public abstract class FeatureBuilderT2 extends dagger.android.AndroidInjector.Builder<CameraFragment> {
}
