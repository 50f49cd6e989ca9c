/*
 * Fragment base that owns one WebView across the view lifecycle. onCreateView takes the WebView
 * from a subclass layout or creates a bare one, onPause and onResume forward to it, and onDestroy
 * destroys it. A flag set in onCreateView and cleared in onDestroyView decides whether getWebView
 * exposes the instance. Subclasses override createContentView to supply a layout and
 * onCloseRequested to clean up after the view is gone.
 */
package app.webview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.common.ui.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import io.venti.R;

public class BaseWebViewFragment extends BaseFragment {
    public boolean hasWebView;
    public WebView webView;

    /**
     * Returning null here makes onCreateView build a plain WebView. A returned layout is searched
     * for the id fr_web_view and the result is cast to WebView; if no such view exists, webView
     * stays null and the later onResume throws.
     */
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return null;
    }

    /**
     * Returns null once onDestroyView has run, even while the field still holds a WebView that onDestroy has not
     * destroyed yet.
     */
    public final WebView getWebView() {
        if (this.hasWebView) {
            return this.webView;
        }
        return null;
    }

    @Override
    public void onCloseRequested() {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            WebView webView2 = this.webView;
            // A WebView left from an earlier view is destroyed before the new one is assigned, so
            // recreating the view does not keep two instances alive.
            if (webView2 != null) {
                if (webView2 != null) {
                    webView2.destroy();
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            View createContentView = createContentView(layoutInflater, viewGroup, bundle);
            if (createContentView != null) {
                this.webView = (WebView) createContentView.findViewById(R.id.fr_web_view);
                this.hasWebView = true;
            } else {
                // Without a layout the fragment shows a bare WebView
                WebView webView3 = new WebView(requireActivity());
                this.webView = webView3;
                createContentView = webView3;
                this.hasWebView = true;
            }
            if (createContentView != null) {
                return createContentView;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        // A null inflater throws NullPointerException naming the parameter.
        Intrinsics.throwJavaNpe("inflater");
        throw null;
    }

    @Override
    public void onDestroy() {
        WebView webView2 = this.webView;
        if (webView2 != null) {
            if (webView2 != null) {
                webView2.destroy();
                // Clearing the field lets a later onCreateView skip destroying an instance that is
                // already destroyed.
                this.webView = null;
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        this.hasWebView = false;
        super.onDestroyView();
        // onCloseRequested runs after the superclass teardown, so subclasses can drop state tied
        // to the old view there.
        onCloseRequested();
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause and onResume throw when webView is null, so pause and resume must only happen between
        // onCreateView and onDestroy.
        WebView webView2 = this.webView;
        if (webView2 != null) {
            webView2.onPause();
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override
    public void onResume() {
        WebView webView2 = this.webView;
        if (webView2 != null) {
            webView2.onResume();
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
        super.onResume();
    }
}
