package app.cache;

import c.b.r;

import h6.k0.f;
import h6.k0.s;

import io.venti.data.Response;
import io.venti.data.noti.NotiListResp;

/**
 * The leading slash makes this path absolute, so any path on the base URL is dropped.
 */
public interface NotiApi {
    @f("/api/v1/notification/list")
    r<Response<NotiListResp>> notiList(@s("fromSeq") long fromSeq,
        @s("size") int size);

}
