/*
 * Dialog fragment that shows the community rules page. onCreate sets a no-title style.
 * onActivityCreated sets up the WebView (JavaScript, extended user agent, plain client) and loads
 * ruleUrl. It also wires the title bar's back button to dismiss, lays the window out under a
 * transparent status bar, and pads the root so content starts below it. onDestroy invokes
 * destroyListener if one is set, and views are reached through a lookup cache cleared in
 * onDestroyView.
 */
package app.community.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ResourceIds;
import app.DeviceInfo;
import app.format.AppLogger;
import io.venti.R;
import io.venti.presentation.common.widget.TitleBar;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.HashMap;

public final class CommunityRuleFragment extends dagger.android.support.DaggerDialogFragment {
    public HashMap viewCache;
    /**
     * Loaded as-is in onActivityCreated, so it must be assigned before that callback runs.
     */
    public String ruleUrl = "";
    public DeviceInfo deviceInfo;
    /**
     * Optional hook that runs in onDestroy, after super.onDestroy has completed.
     */
    public Function0<Unit> destroyListener;

    /**
     * The same memoised lookup as in the about fragment. While no view exists it returns null and
     * caches nothing.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View v = (View)this.viewCache.get(id);
        if (v == null) {
            View cachedView = this.getView();
            if (cachedView != null) {
                v = cachedView.findViewById(id);
                this.viewCache.put(id, v);
            }
        }

        return v;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_community_rule, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Function0<Unit> listener = this.destroyListener;
        if (listener != null) {
            listener.invoke();
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppLogger.log("ruleUrl " + this.ruleUrl);
        WebView webView = (WebView)this.findCachedView(ResourceIds.fr_community_rule_wv);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        WebView agentWebView = (WebView)this.findCachedView(ResourceIds.fr_community_rule_wv);
        String userAgent = agentWebView.getSettings().getUserAgentString();
        WebView settingsWebView = (WebView)this.findCachedView(ResourceIds.fr_community_rule_wv);
        WebSettings agentSettings = settingsWebView.getSettings();
        // The default agent string is read before it is replaced, so the device suffix extends it
        // rather than overwriting it.
        StringBuilder builder = new StringBuilder();
        builder.append(userAgent);
        DeviceInfo deviceInfo = this.deviceInfo;
        builder.append(deviceInfo.getUserAgentSuffix());
        agentSettings.setUserAgentString(builder.toString());
        WebView clientWebView = (WebView)this.findCachedView(ResourceIds.fr_community_rule_wv);
        WebViewClient client = new WebViewClient();
        clientWebView.setWebViewClient(client);
        ((WebView)this.findCachedView(ResourceIds.fr_community_rule_wv)).loadUrl(this.ruleUrl);
        ((TitleBar)this.findCachedView(ResourceIds.fr_community_rule_title_bar)).getLeftClick().setOnClickListener(new BackClickListener(this));
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                // 1024 is View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, which lets content draw under the
                // status bar. Color 0 makes that bar fully transparent, which is why the root gets
                // extra top padding below.
                decorView.setSystemUiVisibility(1024);
                window.setStatusBarColor(0);
            }
        }

        Context context = this.requireContext();
        ConstraintLayout rootView = (ConstraintLayout)this.findCachedView(ResourceIds.fr_community_chooser_dialog_layout);
        Context dimenContext = this.requireContext();
        Resources resources = dimenContext.getResources();
        // 10dp of spacing converted to pixels, e.g. 30px at density 3.
        int extraTop = (int)TypedValue.applyDimension(1, (float)10, resources.getDisplayMetrics());
        // Push the content below the status bar, falling back to the current top padding
        int statusBarTop = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system dimension is absent. Example: a 72px status bar
        // plus 30px gives a top padding of 102px.
        if (statusBarTop > 0) {
            statusBarTop = context.getResources().getDimensionPixelSize(statusBarTop);
        } else {
            statusBarTop = rootView.getPaddingTop();
        }

        // Only the top padding changes; left, right and bottom keep their current values.
        rootView.setPadding(rootView.getPaddingLeft(), statusBarTop + extraTop, rootView.getPaddingRight(), rootView.getPaddingBottom());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared once the view is destroyed, so stale views are not returned after the view is
        // recreated.
        HashMap cached = this.viewCache;
        if (cached != null) {
            cached.clear();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 1 is DialogFragment.STYLE_NO_TITLE. It is set in onCreate so it applies before the
        // dialog is created.
        this.setStyle(1, R.style.AppTheme_Dialog_Light_BottomUp);
    }
}
