/*
 * Chooses one resolver at construction from the Uri's scheme and host; resolve and getAction then
 * only delegate to it. The app's own scheme goes to AppUriResolver. http or https with a host
 * exactly equal to one of domainHostNames goes to CommunityUriResolver. Anything else gets
 * EmptyUriResolver, whose item is always NONE.
 */
package app.deeplink;

import android.net.Uri;
import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * 딥링크 처리에 대한 단일 API
 */
public final class DeepLinkResolver {
    public final List<String> domainHostNames;
    public final UriResolver resolver;

    public DeepLinkResolver(Uri uri, List<String> domainHostNames) {
        this.domainHostNames = domainHostNames;
        // TextUtils.equals accepts a null scheme, so a scheme-less Uri falls to the else branch.
        if (TextUtils.equals(uri.getScheme(), "ventiapp")) {
            resolver = new AppUriResolver(uri);
        } else {
            boolean isWebDomain = false;
            if (Intrinsics.areEqual(uri.getScheme(), "http") || Intrinsics.areEqual(uri.getScheme(), "https")) {
                // Hosts must match exactly, so an empty host list sends every web link to
                // EmptyUriResolver.
                for (String hostName : this.domainHostNames) {
                    if (Intrinsics.areEqual(hostName, uri.getHost())) {
                        isWebDomain = true;
                        break;
                    }
                }
            }
            resolver = isWebDomain ? new CommunityUriResolver(uri) : new EmptyUriResolver(uri);
        }
    }

    public final ActionItem resolve() {
        return resolver.resolve();
    }

    /** ActionResultConsumer's name for {@link #resolve}: the action the link stands for. */
    public final ActionItem getAction() {
        return resolve();
    }
}
