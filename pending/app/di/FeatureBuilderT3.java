package app.di;

import app.noti.adapter.NotiFragment;

/**
 * Abstract injector builder type for NotiFragment; adds no members.
 */
public abstract class FeatureBuilderT3 extends b6.c.a.a_2<NotiFragment> {
}
