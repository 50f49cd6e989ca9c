/*
 * Turns a server path into its CDN URL through ApiUrls.urlHelper; the private constructor keeps
 * this a holder for the static helper.
 */
package app.domain.host;

import app.ApiUrls;

/**
 * The server's hosts as the content page's video loader names them: a server path as a CDN URL.
 */
public final class VentiHost {
    private VentiHost() {
    }

    public static String createUrl(String path) {
        return ApiUrls.urlHelper.toCdnUrl(path);
    }
}
