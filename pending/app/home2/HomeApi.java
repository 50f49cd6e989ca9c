package app.home2;

import c.b.r;

import h6.k0.a;
import h6.k0.f;
import h6.k0.n;
import h6.k0.s;

import io.venti.data.Response;
import io.venti.data.common.HomeResp;
import io.venti.data.common.ReadyReq;
import io.venti.data.common.ReadyResp;

/**
 * Both endpoints return the wrapped Response; HomeMapper and ReadyMapper strip it to the result.
 */
public interface HomeApi {

    @f("/api/v2/home")
    r<Response<HomeResp>> getHome(
            @s("communityListSize") int communityListSize,
            @s("contentListSize") int contentListSize
    );


    /**
     * Its result carries a new auth token and user type, which ReadyConsumer stores.
     */
    @n("/api/v1/ready")
    r<Response<ReadyResp>> ready(
            @a ReadyReq request
    );
}
