/*
 * Keeps the device info and API client it is built with, both final; only the API has a getter,
 * and the device info is read through the public field.
 */
package app.core.data.youtube;

import app.DeviceInfo;

/**
 * The YouTube editor's access to the YouTube Data API, with the device facts its requests carry
 * (region, visitor id).
 */
public final class YoutubeRepository {
    public final DeviceInfo deviceInfo;
    public final YoutubeApi api;

    public YoutubeRepository(DeviceInfo deviceInfo, YoutubeApi api) {
        this.deviceInfo = deviceInfo;
        this.api = api;
    }

    public final YoutubeApi getApi() {
        return api;
    }
}
