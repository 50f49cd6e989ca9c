/*
 * Abstract Dagger AndroidInjector builder fixed to VentiWebViewActivity, with no members of its
 * own.
 */
package app.di;

import io.venti.presentation.webview.VentiWebViewActivity;

public abstract class VentiWebViewActivityBuilder extends dagger.android.AndroidInjector.Builder<VentiWebViewActivity> {
}
