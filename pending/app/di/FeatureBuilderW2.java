package app.di;

import app.camera.editor.CommunityEditorFragment;

/**
 * Abstract injector builder type for CommunityEditorFragment; adds no members.
 */
public abstract class FeatureBuilderW2 extends b6.c.a.a_2<CommunityEditorFragment> {
}
