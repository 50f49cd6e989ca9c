package c.a.y.nps;

import io.reactivex.Single;

import h6.k0.n;

import io.venti.data.nps.NpsRequest;

/**
 * Single endpoint; its reply has no Response envelope and is left untyped.
 */
public interface NpsApi {
    @n("api/nps")
    Single<Object> submitNps(@h6.k0.a NpsRequest npsRequest);
}
