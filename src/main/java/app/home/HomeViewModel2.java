/*
 * Holds the state of a home screen as SafeLiveData fields that consumers in this package fill:
 * content with its count, community list, profile image path, errors, loading, guide and
 * allow-save flags. Repositories are public fields set by HomeViewModelFactory2 after
 * construction, so they are null until then. Rx subscriptions go into one CompositeDisposable that
 * is cleared in onCleared.
 */
package app.home;

import android.app.Application;

import app.account.UserRepository;
import app.account.UserStore;
import app.core.data.web.FileRepository;
import app.lifecycle.SafeLiveData;
import app.setting.SettingApiSource;
import app.setting.SettingSaveMapper;

import io.reactivex.Single;

import io.venti.data.community.CommunityMeta;
import io.venti.data.content.ContentMeta;
import io.venti.data.setting.SettingSave;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class HomeViewModel2 extends androidx.lifecycle.AndroidViewModel {
    public UserRepository contentRepository;
    public FileRepository webRepository;
    public UserStore userSessionManager;
    public SettingApiSource settingRepository;
    public final SafeLiveData<kotlin.Pair<List<ContentMeta>, Integer>> contentResult = new SafeLiveData<>();
    public final SafeLiveData<List<CommunityMeta>> communityList = new SafeLiveData<>();
    public final SafeLiveData<String> profileImagePath = new SafeLiveData<>();
    public final SafeLiveData<Throwable> errorSubject;
    public final SafeLiveData<Boolean> loadingSubject;
    public final SafeLiveData<Boolean> guideSubject;
    public final SafeLiveData<Boolean> allowSaveSubject;
    /**
     * Set by UserMyConsumer from the response's default-profile value, true when that value is
     * absent.
     */
    public final AtomicBoolean defaultProfileFlag;
    /**
     * Holds subscriptions such as the allow-save request so they end with the model.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables;

    public HomeViewModel2(Application application) {
        super(application);
        // A null application throws a Kotlin NPE naming the parameter, after the super call has
        // already run.
        if (application == null) {
            kotlin.jvm.internal.Intrinsics.throwJavaNpe("application");
            throw null;
        }
        // these two instances are created but never stored
        new SafeLiveData<>();
        new SafeLiveData<>();
        this.errorSubject = new SafeLiveData<>();
        this.loadingSubject = new SafeLiveData<>();
        this.guideSubject = new SafeLiveData<>();
        this.allowSaveSubject = new SafeLiveData<>();
        this.defaultProfileFlag = new AtomicBoolean();
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void onCleared() {
        // clear disposes the current subscriptions but leaves the container usable for new ones.
        this.disposables.clear();
    }

    /**
     * Sends the new allow-save setting to the server and, on success, publishes the value the
     * server returns to allowSaveSubject; the subscription is tracked in disposables.
     */
    public final void setAllowSave(boolean z) {
        io.reactivex.disposables.CompositeDisposable bVar = this.disposables;
        SettingApiSource settingApiSource = this.settingRepository;
        if (settingApiSource != null) {
            Single n = settingApiSource.getSettingApi().saveContent(new SettingSave(z)).map(SettingSaveMapper.INSTANCE);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(n, "settingApi.updateSave(up…       .map { it.result }");
            bVar.add(n.doOnSuccess(new io.reactivex.functions.Consumer() {
                @Override
                public void accept(Object obj) {
                    HomeViewModel2.this.allowSaveSubject.dispatchValue(((SettingSave) obj).getAllowSave());
                }
            }).subscribe());
            return;
        }
        // Reached only when settingRepository was never injected.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("settingRepository");
        throw null;
    }

    /** VideoDownloadClickListener's name for {@link #setAllowSave}. */
    public final void setSaveEnabled(boolean z) {
        setAllowSave(z);
    }
}
