package app.nps;

import android.app.Application;

import app.analytics.amplitude.VentiAmplitude;
import app.analytics.event.NpsSubmitEvent;
import app.data.ApiProvider;
import c.a.y.nps.NpsApi;
import app.data.nps.NpsRepository;
import c.a.y.nps.NpsResultMapper;
import app.account.UserStore;
import app.lifecycle.SafeLiveData;
import io.venti.data.nps.NpsRequest;

/**
 * Sends the NPS answer to the server, logs it to analytics and signals success to the dialog.
 */
public final class NpsViewModel extends a6.q.a {
    public final c.b.v.b disposables;
    public NpsRepository npsRepository;
    public final SafeLiveData<Boolean> submitSuccess;
    public VentiAmplitude ventiAmplitude;

    public NpsViewModel(Application application) {
        super(application);
        if (application == null) {
            d6.r.c.g.g("application");
            throw null;
        }
        this.submitSuccess = new SafeLiveData<>();
        this.disposables = new c.b.v.b();
    }

    /**
     * The reason must be non-null; the repository, its API provider and user store must be
     * injected, or each missing one throws.
     */
    public final void submitNps(final int score, final String reason) {
        if (reason != null) {
            c.b.v.b compositeDisposable = this.disposables;
            NpsRepository repository = this.npsRepository;
            if (repository == null) {
                d6.r.c.g.h("npsRepository");
                throw null;
            }
            ApiProvider apiProvider = repository.apiProvider;
            if (apiProvider == null) {
                d6.r.c.g.h("apiProvider");
                throw null;
            }
            UserStore userSessionManager = repository.userSessionManager;
            if (userSessionManager == null) {
                d6.r.c.g.h("userSessionManager");
                throw null;
            }
            // The request uses the current access token; the mapper turns any response into true.
            c.b.r request = apiProvider.createApi(userSessionManager.getAccessToken(), true, NpsApi.class).submit(new NpsRequest(reason, score)).n(NpsResultMapper.INSTANCE);
            d6.r.c.g.b(request, "npsApi.submit(NpsRequest\u2026            .map { true }");
            // Added to the composite so it is disposed with the view model. Only success logs the
            // event and signals; no error handler is attached here.
            compositeDisposable.c(request.h(new c.b.x.f() {
                @Override
                public void f(Object obj) {
                    Boolean result = (Boolean) obj;
                    NpsSubmitEvent event = new NpsSubmitEvent();
                    Integer num = score;
                    String key = NpsSubmitEvent.NpsSubmitParam.NPS_SCORE.key;
                    if (key != null) {
                        event.getEventProperties().put(key, num);
                        String opinion = reason;
                        if (opinion != null) {
                            String opinionKey = NpsSubmitEvent.NpsSubmitParam.NPS_OPINION.key;
                            if (opinionKey != null) {
                                event.getEventProperties().put(opinionKey, opinion);
                                VentiAmplitude amplitude = NpsViewModel.this.ventiAmplitude;
                                if (amplitude == null) {
                                    d6.r.c.g.h("ventiAmplitude");
                                    throw null;
                                }
                                amplitude.logEvent(event);
                                // Published after logging, and it causes the dialog to dismiss.
                                NpsViewModel.this.submitSuccess.dispatchValue(Boolean.valueOf(true));
                                return;
                            }
                            d6.r.c.g.g("key");
                            throw null;
                        }
                        d6.r.c.g.g("opinion");
                        throw null;
                    }
                    d6.r.c.g.g("key");
                    throw null;
                }
            }).o());
            return;
        }
        d6.r.c.g.g("reason");
        throw null;
    }
}
