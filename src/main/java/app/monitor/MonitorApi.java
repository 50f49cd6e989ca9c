/*
 * Retrofit declaration of one POST that reports a video encoding error as a request body, plus a
 * default alias method that forwards to it unchanged. The reply is left untyped as Object.
 */
package app.monitor;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.venti.data.monitor.MonitorErrorVideoRequest;

public interface MonitorApi {
    @POST("api/v1/monitor/error/video/encoding")
    Single<Object> reportVideoEncodingError(@Body MonitorErrorVideoRequest request);

    /** UploadPathMonitorMapper's name for {@link #reportVideoEncodingError}. */
    default Single<Object> sendErrorVideo(MonitorErrorVideoRequest request) {
        return reportVideoEncodingError(request);
    }

}
