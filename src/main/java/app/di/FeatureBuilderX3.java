/*
 * Abstract Dagger AndroidInjector builder fixed to ReplyFragment, with no members of its own.
 */
package app.di;

import app.reply.ReplyFragment;

public abstract class FeatureBuilderX3 extends dagger.android.AndroidInjector.Builder<ReplyFragment> {
}
