/*
 * Turns a time-stamped request into the Single that loads its page from the YouTube API. Popular
 * requests call fetchVideos for the mostPopular chart, and search requests call searchVideos with
 * the query. Both send the app's API key, the number 20, the request's page token and the device's
 * country code. Each Single gets subscribe, event and success hooks built from the view model, the
 * request, the stamp and the page flag. Any other request type yields an error Single.
 */
package app.presentation.youtube;

import app.DeviceInfo;
import app.core.data.youtube.YoutubeApi;
import app.core.data.youtube.YoutubeRepository;
import io.venti.VentiApp;

public final class SearchRequestLoader<T, R> implements io.reactivex.functions.Function {
    public final EditorSearchViewModel $viewModel;

    public SearchRequestLoader(EditorSearchViewModel editorSearchViewModel) {
        this.$viewModel = editorSearchViewModel;
    }

    @Override
    public Object apply(Object o) {
        // The cast succeeds for any TimedRequest; a null passes the cast and is caught below.
        EditorSearchViewModel.TimedRequest timedRequest = (EditorSearchViewModel.TimedRequest) o;
        io.reactivex.Single single;
        // A null stamped request fails the Kotlin non-null check and throws.
        if (timedRequest != null) {
            EditorSearchViewModel.Request request = timedRequest.request;
            if (request instanceof EditorSearchViewModel.PopularRequest) {
                EditorSearchViewModel viewModel = this.$viewModel;
                EditorSearchViewModel.PopularRequest popularRequest = (EditorSearchViewModel.PopularRequest) request;
                long requestTime = timedRequest.requestTime;
                // nextPage is true only when the request already holds a page token. Requests
                // built with mask 3 start with an empty token, so their first load has nextPage
                // false.
                boolean nextPage = request.getPageToken().length() > 0;
                YoutubeRepository youtubeRepository = viewModel.youtubeRepository;
                // youtubeRepository, and below it deviceInfo, are late-initialised; if either is
                // unset, an uninitialized-property error is thrown instead of returning a Single.
                if (youtubeRepository != null) {
                    // The API key is read from the app's string resources on every load.
                    String apiKey = ((VentiApp) viewModel.getApplication()).getString(io.venti.R.string.google_api_key);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(apiKey, "getApplication<VentiApp>\u2026(R.string.google_api_key)");
                    String pageToken = popularRequest.pageToken;
                    if (pageToken != null) {
                        YoutubeApi youtubeApi = youtubeRepository.getApi();
                        DeviceInfo deviceInfo = youtubeRepository.deviceInfo;
                        if (deviceInfo != null) {
                            StringBuilder sb = new StringBuilder();
                            // The StringBuilder yields the number 20 as a string.
                            sb.append(20);
                            // Hook order on the chain: RequestDoneHandler on subscribe,
                            // PopularLoadCallback on success or error, and PopularPageConsumer
                            // with the stamp on success.
                            io.reactivex.Single popularSingle = youtubeApi.fetchVideos("snippet,statistics,contentDetails", apiKey, sb.toString(), pageToken, deviceInfo.getCountryCode(), "mostPopular").doOnSubscribe(new RequestDoneHandler<>(viewModel, nextPage, popularRequest)).doOnEvent(new PopularLoadCallback<>(viewModel, nextPage, popularRequest)).doOnSuccess(new PopularPageConsumer<>(viewModel, popularRequest, requestTime, nextPage));
                            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(popularSingle, "youtubeRepository.mostPo\u2026          }\n            }");
                            // A failed page is logged and answered with false, so later requests still load.
                            popularSingle = popularSingle.doOnError(app.venti.ThrowableLogger.INSTANCE).onErrorReturnItem(Boolean.FALSE);
                            return popularSingle;
                        }
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("deviceInfo");
                        throw null;
                    }
                    // A null page token throws.
                    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "pageToken");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("youtubeRepository");
                throw null;
            } else if (request instanceof EditorSearchViewModel.SearchRequest) {
                EditorSearchViewModel viewModel = this.$viewModel;
                EditorSearchViewModel.SearchRequest searchRequest = (EditorSearchViewModel.SearchRequest) request;
                long requestTime = timedRequest.requestTime;
                // The same page rule applies as for popular requests.
                boolean nextPage = request.getPageToken().length() > 0;
                YoutubeRepository youtubeRepository = viewModel.youtubeRepository;
                if (youtubeRepository != null) {
                    String apiKey = ((VentiApp) viewModel.getApplication()).getString(io.venti.R.string.google_api_key);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(apiKey, "getApplication<VentiApp>\u2026(R.string.google_api_key)");
                    String query = searchRequest.query;
                    String pageToken = searchRequest.pageToken;
                    // The query is checked before the page token, so a request missing both
                    // reports the query.
                    if (query == null) {
                        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "query");
                        throw null;
                    } else if (pageToken != null) {
                        YoutubeApi youtubeApi = youtubeRepository.getApi();
                        DeviceInfo deviceInfo = youtubeRepository.deviceInfo;
                        if (deviceInfo != null) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(20);
                            // Mirrors the popular chain, using searchVideos with part snippet and
                            // type video, and LoadingStateConsumer, SearchLoadCallback and
                            // SearchPageConsumer as the hooks.
                            io.reactivex.Single searchSingle = youtubeApi.searchVideos("snippet", query, apiKey, sb.toString(), pageToken, deviceInfo.getCountryCode(), "video").doOnSubscribe(new LoadingStateConsumer<>(viewModel, nextPage, searchRequest)).doOnEvent(new SearchLoadCallback<>(viewModel, nextPage, searchRequest)).doOnSuccess(new SearchPageConsumer<>(viewModel, searchRequest, requestTime, nextPage));
                            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(searchSingle, "youtubeRepository.search\u2026          }\n            }");
                            // A failed page is logged and answered with false, so later requests still load.
                            searchSingle = searchSingle.doOnError(app.venti.ThrowableLogger.INSTANCE).onErrorReturnItem(Boolean.FALSE);
                            return searchSingle;
                        }
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("deviceInfo");
                        throw null;
                    } else {
                        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "pageToken");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("youtubeRepository");
                    throw null;
                }
            } else {
                // Any other Request implementation gets an error Single rather than an exception,
                // so the failure travels through the stream; unlike the two loads, it is not
                // turned into FALSE here.
                single = io.reactivex.Single.error(new Throwable("Illegal load request"));
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(single, "Single.error(Throwable(\"Illegal load request\"))");
            }
        } else {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "it");
            throw null;
        }
        return single;
    }
}
