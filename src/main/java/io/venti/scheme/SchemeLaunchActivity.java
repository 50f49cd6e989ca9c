/*
 * Routes deep-link URIs and shows nothing itself, finishing in onResume. Both onCreate and
 * onNewIntent pass the intent's data to handleUri. If the main screen already exists, handleUri
 * dispatches the URI straight to an action. Otherwise it posts the URI to the scheme live data and
 * starts MainActivity. mainCreated, scheme and actionExecutor carry no injection annotation here
 * and must be set before handleUri reads them.
 */
package io.venti.scheme;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import app.deeplink.ActionDispatcher;
import app.deeplink.AppUriResolver;
import app.deeplink.CommunityUriResolver;
import app.deeplink.DeepLinkResolver;
import app.deeplink.EmptyUriResolver;
import app.deeplink.UriResolver;
import app.lifecycle.SingleEventLiveData;
import app.common.ui.BaseActivity;

import io.venti.R;
import io.venti.presentation.main.MainActivity;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SchemeLaunchActivity extends BaseActivity {
    public ActionDispatcher actionExecutor;
    public AtomicBoolean mainCreated;
    public SingleEventLiveData<DeepLinkResolver> scheme;

    /**
     * Direct dispatch needs three things: a non-null URI, no true init query parameter, and
     * mainCreated set. Every other case, including a null URI, falls through to starting
     * MainActivity.
     */
    public final void handleUri(Uri uri) {
        List<String> hosts = CollectionsKt.listOf(getString(R.string.domain_host_full_name), getString(R.string.domain_host_short_name));
        if (uri != null && !uri.getBooleanQueryParameter("init", false)) {
            AtomicBoolean atomicBoolean = this.mainCreated;
            if (atomicBoolean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainCreated");
            }
            if (atomicBoolean.get()) {
                // The scheme ventiapp gives AppUriResolver. http or https on one of the two domain
                // hosts gives CommunityUriResolver. Anything else, such as https on another host
                // or a mailto URI, gives EmptyUriResolver.
                UriResolver resolver = TextUtils.equals(uri.getScheme(), "ventiapp") ? new AppUriResolver(uri) : Intrinsics.areEqual(uri.getScheme(), "http") || Intrinsics.areEqual(uri.getScheme(), "https") ? hosts.contains(uri.getHost()) ? new CommunityUriResolver(uri) : new EmptyUriResolver(uri) : new EmptyUriResolver(uri);
                ActionDispatcher actionDispatcher = this.actionExecutor;
                if (actionDispatcher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("actionExecutor");
                }
                // third argument left at its default value
                ActionDispatcher.dispatch$default(actionDispatcher, this, resolver.resolve(), null, 4);
                // Returning here skips both starting MainActivity and clearing the intent data.
                return;
            }
        }
        // With init=true, or before the main screen exists, the URI goes to MainActivity through
        // the scheme live data instead of being dispatched here.
        if (uri != null) {
            SingleEventLiveData<DeepLinkResolver> singleEventLiveData = this.scheme;
            if (singleEventLiveData == null) {
                Intrinsics.throwUninitializedPropertyAccessException("scheme");
            }
            singleEventLiveData.post(new DeepLinkResolver(uri, hosts));
        }
        startActivity(new Intent(this, MainActivity.class));
        Intent intent = getIntent();
        intent.setData(null);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        handleUri(intent.getData());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleUri(intent.getData());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Finishing on every resume closes this activity right after handleUri has run for the
        // launching intent.
        finish();
    }
}
