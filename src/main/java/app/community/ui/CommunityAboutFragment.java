/*
 * Shows a community's about page in a WebView. onViewCreated builds the page URL from the
 * community id in the arguments and the web API's base URL. It then enables JavaScript, appends
 * the device's user-agent suffix and installs a plain WebViewClient before loading the page. Views
 * are reached through findCachedView, whose map is filled lazily and cleared in onDestroyView.
 */
package app.community.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ResourceIds;
import app.DeviceInfo;
import app.core.data.web.FileRepository;
import app.core.data.web.WebApi;
import io.venti.R;

import java.util.HashMap;

public final class CommunityAboutFragment extends dagger.android.support.DaggerFragment {
    public HashMap viewCache;
    public DeviceInfo deviceInfo;
    public FileRepository webRepository;

    /**
     * Returns the view with this id from the current root and memoises the lookup. While no view
     * exists it returns null without caching that miss, so a later call tries again.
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
        return inflater.inflate(R.layout.fragment_community_about, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map is emptied once the view is gone, so references to old views are not handed out
        // after a new view is created.
        HashMap cached = this.viewCache;
        if (cached != null) {
            cached.clear();
        }

    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle arguments = this.getArguments();
        String url;
        if (arguments != null) {
            // Example: id 42 with base URL B gives B + "/community/about/42". Missing arguments
            // leave url null, and then nothing is loaded.
            long communityId = arguments.getLong("key_community_id");
            FileRepository fileRepository = this.webRepository;
            WebApi webApi = fileRepository.webApi;
            url = webApi.baseUrl + "/community/about/" + communityId;
        } else {
            url = null;
        }

        WebView webView = (WebView)this.findCachedView(ResourceIds.fr_community_about_wv);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        WebView agentWebView = (WebView)this.findCachedView(ResourceIds.fr_community_about_wv);
        String userAgent = agentWebView.getSettings().getUserAgentString();
        WebView settingsWebView = (WebView)this.findCachedView(ResourceIds.fr_community_about_wv);
        WebSettings agentSettings = settingsWebView.getSettings();
        // The default agent string is read first and written back with the suffix appended, so the
        // suffix extends the default rather than replacing it.
        StringBuilder builder = new StringBuilder();
        builder.append(userAgent);
        DeviceInfo deviceInfo = this.deviceInfo;
        builder.append(deviceInfo.getUserAgentSuffix());
        agentSettings.setUserAgentString(builder.toString());
        WebView clientWebView = (WebView)this.findCachedView(ResourceIds.fr_community_about_wv);
        WebViewClient client = new WebViewClient();
        clientWebView.setWebViewClient(client);
        if (url != null) {
            ((WebView)this.findCachedView(ResourceIds.fr_community_about_wv)).loadUrl(url);
        }
    }
}
