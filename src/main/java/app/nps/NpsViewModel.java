/*
 * Sends a rating with its reason to the server and reports success. submitNps builds an
 * authenticated NpsApi service from npsRepository's apiProvider and the user's auth token, then
 * sends an NpsRequest. On success it logs an NpsSubmitEvent with the score and opinion through
 * ventiAmplitude, then dispatches true to submitSuccess, which NpsDialogFragment watches in order
 * to dismiss. npsRepository and ventiAmplitude are not constructor arguments; NpsViewModelFactory
 * assigns them after construction.
 */
package app.nps;

import android.app.Application;

import app.amplitude.AmplitudeLogger;
import app.analytics.event.NpsSubmitEvent;
import app.ApiClientBuilder;
import c.a.y.nps.NpsApi;
import c.a.y.nps.NpsDependencies;
import c.a.y.nps.NpsResultMapper;
import app.account.UserStore;
import app.lifecycle.SafeLiveData;
import io.venti.data.nps.NpsRequest;

public final class NpsViewModel extends androidx.lifecycle.AndroidViewModel {
    /**
     * Collects the subscriptions of each submit made by this view model.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public NpsDependencies npsRepository;
    /**
     * Receives true after each successful submit. A failed request dispatches nothing here.
     */
    public final SafeLiveData<Boolean> submitSuccess;
    public AmplitudeLogger ventiAmplitude;

    public NpsViewModel(Application application) {
        super(application);
        if (application == null) {
            kotlin.jvm.internal.Intrinsics.throwJavaNpe("application");
            throw null;
        }
        this.submitSuccess = new SafeLiveData<>();
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    /**
     * Preconditions: reason is non-null, and npsRepository is set with its apiProvider and
     * userSessionManager. Each missing piece throws before any request is built. ventiAmplitude is
     * checked only once a success arrives.
     */
    public final void submitNps(final int score, final String reason) {
        if (reason != null) {
            io.reactivex.disposables.CompositeDisposable compositeDisposable = this.disposables;
            NpsDependencies repository = this.npsRepository;
            if (repository == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("npsRepository");
                throw null;
            }
            ApiClientBuilder apiProvider = repository.apiProvider;
            if (apiProvider == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("apiProvider");
                throw null;
            }
            UserStore userSessionManager = repository.userSessionManager;
            if (userSessionManager == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
                throw null;
            }
            // The service is created on every call with the current auth token, so a token that
            // changes between submits is used. NpsResultMapper.INSTANCE maps the API result before
            // the success hook sees it.
            io.reactivex.Single request = apiProvider.createAuthService(userSessionManager.getAuthToken(), true, NpsApi.class).submitNps(new NpsRequest(reason, score)).map(NpsResultMapper.INSTANCE);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(request, "npsApi.submit(NpsRequest\u2026            .map { true }");
            // A failed request skips this success hook, so no event is logged and submitSuccess
            // keeps its old value.
            compositeDisposable.add(request.doOnSuccess(new io.reactivex.functions.Consumer() {
                @Override
                public void accept(Object obj) throws Exception {
                    Boolean result = (Boolean) obj;
                    // The event carries two properties: the score under NPS_SCORE's key and the
                    // reason under NPS_OPINION's key. For example, score 4 with a typed reason
                    // gives exactly those two entries.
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
                                AmplitudeLogger amplitude = NpsViewModel.this.ventiAmplitude;
                                if (amplitude == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ventiAmplitude");
                                    throw null;
                                }
                                // Logging comes before the dispatch, so an unset ventiAmplitude
                                // throws and submitSuccess is never set.
                                amplitude.logEvent(event);
                                NpsViewModel.this.submitSuccess.dispatchValue(Boolean.valueOf(true));
                                return;
                            }
                            kotlin.jvm.internal.Intrinsics.throwJavaNpe("key");
                            throw null;
                        }
                        kotlin.jvm.internal.Intrinsics.throwJavaNpe("opinion");
                        throw null;
                    }
                    kotlin.jvm.internal.Intrinsics.throwJavaNpe("key");
                    throw null;
                }
            }).subscribe());
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwJavaNpe("reason");
        throw null;
    }
}
