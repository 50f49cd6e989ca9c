package app.urlapi;

import c.b.r;

import e6.l0;

import h6.k0.f;
import h6.k0.w;

/**
 * The whole request URL is passed in at call time, so no base path applies.
 */
public interface DynamicUrlApi {
    @f
    r<l0> fetchUrl(@w String endpointUrl);
}
