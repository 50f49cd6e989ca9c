/*
 * Builds the absolute urls of the settings web pages by appending fixed paths to the WebApi base
 * url. Each getter builds a new string on every call, and each alias returns exactly what its
 * target returns.
 */
package app.core.data.web;

/**
 * Repository of the service's web pages (terms, privacy, leave, community pages), opened in the
 * in-app web view.
 */
public final class FileRepository {
    public WebApi webApi;
    /** Gives the locale of the privacy page that the settings page opens. */
    public app.DeviceInfo deviceInfo;

    public FileRepository(WebApi webApi) {
        this.webApi = webApi;
    }

    /** The terms of service page. */
    public final String getWebPageOptions() {
        // The base is used as given, e.g. a base B yields B followed by /settings/terms, so a base
        // ending in a slash gives a doubled slash.
        return this.webApi.baseUrl + "/settings/terms";
    }

    /** SettingClickListener's name for {@link #getWebPageOptions}: the terms of service page. */
    public final String getTermsUrl() {
        return getWebPageOptions();
    }

    /** The privacy policy page. */
    public final String getLegalPageOptions() {
        return this.webApi.baseUrl + "/settings/privacy";
    }

    /** The settings page's name for {@link #getLegalPageOptions}, which the login sheet's guidelines link opens too. */
    public final String getGuidelinesUrl() {
        return getLegalPageOptions();
    }
}
