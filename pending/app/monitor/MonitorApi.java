package app.monitor;

import c.b.r;

import h6.k0.n;

import io.venti.data.monitor.MonitorErrorVideoRequest;

/**
 * The response is left untyped; callers only check that one arrived.
 */
public interface MonitorApi {
    @n("api/v1/monitor/error/video/encoding")
    r<Object> reportVideoEncodingError(@h6.k0.a MonitorErrorVideoRequest request);

}
