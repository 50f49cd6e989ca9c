/*
 * A single shared INSTANCE with no state, whose get returns a new ProgressDialogFragment on every
 * call.
 */
package app.di;

import app.common.ui.ProgressDialogFragment;

public final class ReportFactory<T> implements k3.e.a.a.a {

    public static final ReportFactory INSTANCE = new ReportFactory<>();

    @Override
    public Object get() {
        return new ProgressDialogFragment();
    }
}
