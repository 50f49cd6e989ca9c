/*
 * Abstract subclass of b6.c.a.a_2 typed to FeatureTypeAc4, adding no members.
 */
package app.di;

import app.camera.editor.FeatureTypeAc4;

public abstract class FeatureBuilderQ3 extends b6.c.a.a_2<FeatureTypeAc4> {
}
