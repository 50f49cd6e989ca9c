/*
 * Shows a titled web page and routes every navigation the page starts through the app's action
 * dispatcher. newInstance stores the title and URL in the arguments. onActivityCreated then
 * enables JavaScript and DOM storage, appends a device suffix to the user agent, installs
 * UrlInterceptingClient, loads the URL and fills the title bar. actionExecutor and deviceInfo must
 * be set before onActivityCreated, or it throws UninitializedPropertyAccessException. Views looked
 * up by id are cached until the view is destroyed.
 */
package app.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.DeviceInfo;
import app.deeplink.ActionDispatcher;
import app.deeplink.ActionItem;
import app.deeplink.AppUriResolver;
import app.deeplink.CommunityUriResolver;
import app.deeplink.EmptyUriResolver;
import app.deeplink.UriResolver;

import app.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

import io.venti.R;
import io.venti.presentation.common.widget.TitleBar;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class WebViewFragment extends BaseWebViewFragment {
    public ActionDispatcher actionExecutor;
    public DeviceInfo deviceInfo;
    /**
     * Maps a view id to the view found for it. findCachedView fills it and onCloseRequested
     * empties it, so no view from a destroyed layout is handed out.
     */
    public HashMap viewCache;

    /**
     * Takes over every navigation in the WebView. It picks a resolver by scheme and host and lets
     * the dispatcher run the resolved action. Anything the dispatcher does not run goes to the
     * system as an ACTION_VIEW intent.
     */
    public static final class UrlInterceptingClient extends WebViewClient {
        public final ActionDispatcher actionExecutor;
        public final FragmentActivity activity;
        public final List<String> domainHostNames;

        /**
         * Only the dispatcher is checked here; a null host list is caught on the first navigation
         * instead.
         */
        public UrlInterceptingClient(ActionDispatcher actionDispatcher, FragmentActivity fragmentActivity, List<String> list) {
            if (actionDispatcher == null) {
                Intrinsics.throwJavaNpe("actionExecutor");
                throw null;
            }
            this.actionExecutor = actionDispatcher;
            this.activity = fragmentActivity;
            this.domainHostNames = list;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            // A null request becomes the string "null", which parses to a Uri with no scheme or
            // host and so ends up with EmptyUriResolver.
            Uri parse = Uri.parse(String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null));
            Intrinsics.checkExpressionValueIsNotNull(parse, "Uri.parse(request?.url.toString())");
            List<String> list = this.domainHostNames;
            if (list == null) {
                Intrinsics.throwJavaNpe("domainHostNames");
                throw null;
            }
            UriResolver uriResolver;
            // Three cases: the ventiapp scheme goes to AppUriResolver. http or https whose host
            // exactly equals a listed host name goes to CommunityUriResolver. Everything else,
            // including other hosts and other schemes, goes to EmptyUriResolver. For example, an
            // https link on the full domain host name resolves as community, while the same path
            // on any other host does not.
            if (TextUtils.equals(parse.getScheme(), "ventiapp")) {
                uriResolver = new AppUriResolver(parse);
            } else {
                boolean isOwnHost = false;
                if (Intrinsics.areEqual(parse.getScheme(), "http") || Intrinsics.areEqual(parse.getScheme(), "https")) {
                    Iterator<String> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        if (Intrinsics.areEqual(iterator.next(), parse.getHost())) {
                            isOwnHost = true;
                            break;
                        }
                    }
                }
                uriResolver = isOwnHost ? new CommunityUriResolver(parse) : new EmptyUriResolver(parse);
            }
            ActionDispatcher actionDispatcher = this.actionExecutor;
            FragmentActivity fragmentActivity = this.activity;
            ActionItem resolve = uriResolver.resolve();
            // Links no action handles are opened by the system
            if (!ActionDispatcher.execute(actionDispatcher, fragmentActivity, resolve, null, 4)) {
                Intent data = new Intent("android.intent.action.VIEW").setData(parse);
                Intrinsics.checkExpressionValueIsNotNull(data, "Intent(Intent.ACTION_VIEW).setData(uri)");
                try {
                fragmentActivity.startActivity(data);
                } catch (ActivityNotFoundException e) {
                    // No installed app can view this link, so it is not opened.
                }
            }
            // Returning true for every URL means the WebView never follows a navigation itself,
            // whether the link was dispatched, opened by the system or dropped.
            return true;
        }
    }

    /**
     * The title may be null; a null url throws at once. Both are stored under key_title and
     * key_url, which onActivityCreated reads back.
     */
    public static final WebViewFragment newInstance(String str, String str2) {
        if (str2 == null) {
            Intrinsics.throwJavaNpe("url");
            throw null;
        }
        Bundle bundle = new Bundle();
        bundle.putString("key_title", str);
        bundle.putString("key_url", str2);
        WebViewFragment webViewFragment = new WebViewFragment();
        webViewFragment.setArguments(bundle);
        return webViewFragment;
    }

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_web_view, viewGroup, false);
    }

    /**
     * Checks the cache first, then falls back to findViewById on the fragment's root view and
     * caches the result. With no root view it returns null and caches nothing. A lookup that finds
     * nothing caches null, which counts as a miss, so that id is searched again next time.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = this.getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Runs from onDestroyView, so a recreated view never gets views of the old layout from the
     * cache.
     */
    @Override
    public void onCloseRequested() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Setup happens only if getWebView returns a WebView, which holds between onCreateView and
        // onDestroyView. Otherwise the page is neither configured nor loaded, but the title bar
        // code below still runs.
        WebView webView = getWebView();
        if (webView != null) {
            WebSettings settings = webView.getSettings();
            Intrinsics.checkExpressionValueIsNotNull(settings, "webView!!.settings");
            settings.setJavaScriptEnabled(true);
            WebView webView2 = getWebView();
            if (webView2 != null) {
                WebSettings settings2 = webView2.getSettings();
                Intrinsics.checkExpressionValueIsNotNull(settings2, "webView!!.settings");
                settings2.setDomStorageEnabled(true);
                WebView webView3 = getWebView();
                if (webView3 != null) {
                    WebSettings settings3 = webView3.getSettings();
                    Intrinsics.checkExpressionValueIsNotNull(settings3, "webView!!.settings");
                    String userAgentString = settings3.getUserAgentString();
                    WebView webView4 = getWebView();
                    if (webView4 != null) {
                        WebSettings settings4 = webView4.getSettings();
                        Intrinsics.checkExpressionValueIsNotNull(settings4, "webView!!.settings");
                        // The suffix is appended straight to the existing user agent with no
                        // separator added here, so any space must come from getUserAgentSuffix.
                        StringBuilder builder = new StringBuilder().append(userAgentString);
                        DeviceInfo deviceInfo2 = this.deviceInfo;
                        if (deviceInfo2 != null) {
                            settings4.setUserAgentString(builder.append(deviceInfo2.getUserAgentSuffix()).toString());
                            WebView webView5 = getWebView();
                            if (webView5 != null) {
                                ActionDispatcher actionDispatcher = this.actionExecutor;
                                if (actionDispatcher != null) {
                                    FragmentActivity fragmentActivity = requireActivity();
                                    Intrinsics.checkExpressionValueIsNotNull(fragmentActivity, "requireActivity()");
                                    // Only the two host names from string resources count as the
                                    // app's own hosts for http and https links.
                                    webView5.setWebViewClient(new UrlInterceptingClient(actionDispatcher, fragmentActivity, kotlin.collections.CollectionsKt.listOf(new String[]{getString(R.string.domain_host_full_name), getString(R.string.domain_host_short_name)})));
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("actionExecutor");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            // With no arguments or no key_url the WebView stays empty. The client
                            // is installed first, so links followed from the loaded page already
                            // pass through it.
                            Bundle bundle2 = this.getArguments();
                            if (bundle2 != null) {
                                String string = bundle2.getString("key_url");
                                if (string != null) {
                                    WebView webView6 = getWebView();
                                    if (webView6 != null) {
                                        webView6.loadUrl(string);
                                    } else {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("deviceInfo");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        // The title bar is found through the view cache and cast to TitleBar; the inflated layout
        // must contain it, or getTitle throws. A null title shows as empty text.
        TitleBar titleBar = (TitleBar) findCachedView(ResourceIds.fr_web_view_title_bar);
        TextView title = titleBar.getTitle();
        Bundle bundle3 = this.getArguments();
        title.setText(bundle3 != null ? bundle3.getString("key_title") : null);
        TitleBar titleBar2 = (TitleBar) findCachedView(ResourceIds.fr_web_view_title_bar);
        // The left button finishes the whole hosting activity, not just this fragment.
        titleBar2.getLeftClick().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Activity activity = WebViewFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onCloseRequested();
    }
}
