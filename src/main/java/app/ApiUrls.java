package app;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import app.constant.ImageFilter;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ApiUrls {

    /**
     * Shared stateless helper for building URLs against the CDN host.
     */
    public static final UrlHelper urlHelper = new UrlHelper(null);

    /** The profile editor's name for {@link #urlHelper} (UserProfileBinder, ProfileEditConsumer). */
    public static final UrlHelper companion = urlHelper;

    /** The content editor's name for {@link UrlHelper#toUrl}: a server path as a CDN URL. */
    public static String toUrl(String path) {
        return urlHelper.toUrl(path);
    }

    /** CommunityProfileConsumer's name for {@link UrlHelper#toUrlWithType}: an image path as a CDN URL of that size. */
    public static String getImageUrl(String path, ImageFilter imageFilter) {
        return urlHelper.toUrlWithType(path, imageFilter);
    }

    public static final String apiHost;
    public static final String webHost;
    public static final String uploadHost;
    public static final String cdnHost;

    static {
        // Hosts are fixed when the class loads; uploadHost and the discarded parse use the same
        // address.
        // The system property venti.api.host (the stand-in server, stubs/server) replaces all four.
        Uri apiUri = Uri.parse(System.getProperty("venti.api.host", "https://api.sample.example"));
        apiHost = apiUri.toString();
        Uri webUri = Uri.parse(System.getProperty("venti.api.host", "https://sample.example"));
        webHost = webUri.toString();
        // the UD API host is parsed but its value is not kept
        Uri.parse("https://ud.sample.example").toString();
        Uri uploadUri = Uri.parse(System.getProperty("venti.api.host", "https://ud.sample.example"));
        uploadHost = uploadUri.toString();
        Uri cdnUri = Uri.parse(System.getProperty("venti.api.host", "https://static.sample.example"));
        cdnHost = cdnUri.toString();
    }

    public final static class UrlHelper {

        public final String toUrl(String path) {
            return this.toUrlWithType(path, ImageFilter.NONE);
        }

        /**
         * Empty or null path gives ""; file and http(s) URLs are returned as is; anything else is
         * treated as a CDN path.
         */
        public final String toUrlWithType(String path, ImageFilter imageFilter) {
            if (TextUtils.isEmpty(path)) {
                return "";
            } else if (URLUtil.isFileUrl(path)) {
                return path;
            } else if (URLUtil.isNetworkUrl(path)) {
                return path;
            } else {
                StringBuilder urlBuilder = (new StringBuilder())
                        .append(ApiUrls.cdnHost).append(path);
                if (imageFilter != ImageFilter.NONE) {
                    // A filter other than NONE adds its code as the type query parameter, e.g.
                    // "?type=" followed by that code.
                    urlBuilder.append("?type=")
                        .append(imageFilter.code);
                }

                String url = urlBuilder.toString();
                return url;
            }
        }

        /** UserProfileBinder's name for {@link #toUrl}: the stored profile image path as a full URL. */
        public final String resolveImageUrl(String path) {
            return toUrl(path);
        }

        /** JoinFragment's name for {@link #toUrl}: a video path as a full URL. */
        public final String createVideoUrl(String path) {
            return toUrl(path);
        }

        /** ContentPageConsumer's name for {@link #toUrlWithType}. */
        public final String resizedImageUrl(String path, ImageFilter imageFilter) {
            return toUrlWithType(path, imageFilter);
        }

        /** ContentPageFragment's name for {@link #toCdnUrl}. */
        public final String resolve(String path) {
            return toCdnUrl(path);
        }

        /** JoinFragment's name for {@link #toUrlWithType}. */
        public final String createImageUrl(String path, ImageFilter imageFilter) {
            return toUrlWithType(path, imageFilter);
        }

        /** ProfileEditConsumer's name for {@link #toUrl}: the profile image path as a full URL. */
        public final String imageUrl(String path) {
            return toUrl(path);
        }

        /**
         * Prefixes without any checks, unlike toUrlWithType; a full URL would get the host twice.
         */
        public final String toCdnUrl(String path) {
            StringBuilder cdnUrlBuilder = (new StringBuilder())
                .append(ApiUrls.cdnHost).append(path);
            return cdnUrlBuilder.toString();
        }

        public UrlHelper(DefaultConstructorMarker marker) {
        }
    }
}
