package app.di;

import app.camera.editor.MediaPickerFragment;

/**
 * Abstract injector builder type for MediaPickerFragment; adds no members.
 */
public abstract class FeatureBuilderP3 extends b6.c.a.a_2<MediaPickerFragment> {
}
