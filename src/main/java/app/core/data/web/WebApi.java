/*
 * Immutable holder of the base url that page paths are appended to.
 */
package app.core.data.web;

/**
 * Where the service's web pages live (ApiUrls.webHost); screens build page urls from baseUrl.
 */
public final class WebApi {
    public final String baseUrl;

    public WebApi(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
