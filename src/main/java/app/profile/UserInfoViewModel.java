/*
 * Holds the signed-in user's own profile for the UI. loadMyUser, also reached as refresh, fetches
 * the profile from UserRepository and posts the result, any error and a loading flag into separate
 * SafeLiveData fields. BooleanPoster writes actionResult from outside. Each request is added to
 * disposables, which onCleared disposes. userRepository and sessionManager are assigned after
 * construction and must be set before loadMyUser runs, or it throws.
 */
package app.profile;

import androidx.lifecycle.AndroidViewModel;
import android.app.Application;
import app.account.UserRepository;
import app.account.UserStore;
import app.lifecycle.SafeLiveData;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.internal.Intrinsics;
import io.venti.data.user.UserMyResp;

public final class UserInfoViewModel extends AndroidViewModel {
  public final SafeLiveData<Boolean> loadingState = new SafeLiveData<>();
  public final SafeLiveData<Boolean> actionResult = new SafeLiveData<>();
  public final SafeLiveData<UserMyResp> userMy = new SafeLiveData<>();
  public final SafeLiveData<Throwable> error = new SafeLiveData<>();
  public final SafeLiveData<Boolean> refreshEvent = new SafeLiveData<>();
  public final CompositeDisposable disposables = new CompositeDisposable();
  public UserRepository userRepository;
  public UserStore sessionManager;

  @Override
  public void onCleared() {
    this.disposables.dispose();
  }

  public final void loadMyUser() {
    UserStore userStore = this.sessionManager;
    if (userStore != null) {
      // Guests are skipped silently, with no request and no loading flag.
      if (userStore.getUserKey().isUser()) {
        CompositeDisposable compositeDisposable = this.disposables;
        UserRepository userRepository2 = this.userRepository;
        if (userRepository2 != null) {
          // doOnSubscribe raises the loading flag before the request starts, and doOnEvent lowers
          // it after either success or error, so a failed load does not leave loading set to true.
          compositeDisposable.add(userRepository2.fetchMyProfile()
              .doOnSuccess(resp -> this.userMy.dispatchValue((UserMyResp) resp))
              .doOnError(throwable -> this.error.dispatchValue((Throwable) throwable))
              .doOnSubscribe(disposable -> this.loadingState.dispatchValue(Boolean.TRUE))
              .doOnEvent((resp, throwable) -> this.loadingState.dispatchValue(Boolean.FALSE))
              .subscribe());
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("userRepository");
          throw null;
        }
      }
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
      throw null;
    }
  }

  /** MainTabConsumer's name for {@link #loadMyUser}. */
  public final void refresh() {
    loadMyUser();
  }

  public UserInfoViewModel(Application application) {
    super(application);
    if (application == null) {
      Intrinsics.checkParameterIsNotNull(null, "application");
      throw null;
    }
  }
}
