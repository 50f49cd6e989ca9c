/*
 * Abstract Dagger AndroidInjector builder fixed to NotiFragment, with no members of its own.
 */
package app.di;

import app.noti.adapter.NotiFragment;

public abstract class FeatureBuilderT3 extends dagger.android.AndroidInjector.Builder<NotiFragment> {
}
