package app.home;

import android.app.Application;

import app.account.UserRepository;
import app.account.UserStore;
import app.file.FileRepository;
import app.lifecycle.SafeLiveData;
import app.setting.SettingApiSource;
import app.setting.SettingSaveMapper;

import c.b.r;

import io.venti.data.community.CommunityMeta;
import io.venti.data.content.ContentMeta;
import io.venti.data.setting.SettingSave;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Home profile state. Repositories are injected by HomeViewModelFactory2 after construction and
 * are null until then.
 */
public final class HomeViewModel2 extends a6.q.a {
    public UserRepository contentRepository;
    public FileRepository userRepository;
    public UserStore userSessionManager;
    public SettingApiSource settingRepository;
    public final SafeLiveData<d6.f<List<ContentMeta>, Integer>> contentResult = new SafeLiveData<>();
    public final SafeLiveData<List<CommunityMeta>> communityList = new SafeLiveData<>();
    public final SafeLiveData<String> profileImagePath = new SafeLiveData<>();
    public final SafeLiveData<Throwable> errorSubject;
    public final SafeLiveData<Boolean> loadingSubject;
    public final SafeLiveData<Boolean> guideSubject;
    public final SafeLiveData<Boolean> allowSaveSubject;
    /**
     * Set from profile responses; starts false.
     */
    public final AtomicBoolean defaultProfileFlag;
    public final c.b.v.b disposables;

    public HomeViewModel2(Application application) {
        if (application == null) {
            d6.r.c.g.g("application");
            throw null;
        }
        super(application);
        // these two instances are created but never stored
        new SafeLiveData<>();
        new SafeLiveData<>();
        this.errorSubject = new SafeLiveData<>();
        this.loadingSubject = new SafeLiveData<>();
        this.guideSubject = new SafeLiveData<>();
        this.allowSaveSubject = new SafeLiveData<>();
        this.defaultProfileFlag = new AtomicBoolean();
        this.disposables = new c.b.v.b();
    }

    @Override
    public void o() {
        // This clears the held subscriptions while letting new ones still be added.
        this.disposables.e();
    }

    /**
     * Sends the save setting, then publishes the value the server returns, not the one requested.
     */
    public final void setAllowSave(boolean z) {
        c.b.v.b bVar = this.disposables;
        SettingApiSource settingApiSource = this.settingRepository;
        if (settingApiSource != null) {
            // A missing settingRepository throws before any request is made.
            r n = settingApiSource.getSettingApi().updateSave(new SettingSave(z)).n(SettingSaveMapper.INSTANCE);
            d6.r.c.g.b(n, "settingApi.updateSave(up…       .map { it.result }");
            bVar.c(n.h(new c.b.x.f() {
                @Override
                public void f(Object obj) {
                    HomeViewModel2.this.allowSaveSubject.dispatchValue(((SettingSave) obj).getAllowSave());
                }
            }).o());
            return;
        }
        d6.r.c.g.h("settingRepository");
        throw null;
    }
}
