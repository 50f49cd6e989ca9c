/*
 * Holds account-screen state as SafeLiveData fields (name, phone, email and username edits, a
 * saving flag, a verification result, an error and the UserMyResp info), plus repository, session
 * and logger references held in public fields. The class itself writes none of the live data
 * fields. Subscriptions are collected in one CompositeDisposable that onCleared disposes.
 * NameVerifyResult is an immutable pair of a boolean outcome and a message, compared and hashed by
 * both.
 */
package app.profile;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import io.reactivex.disposables.CompositeDisposable;

import app.upload.UploadManager;
import app.account.UserStore;
import app.amplitude.AmplitudeLogger;
import app.lifecycle.SafeLiveData;
import app.account.UserRepository;

import io.venti.data.user.UserMyResp;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 유저 정보 관리
 */
public class AccountViewModel extends AndroidViewModel {
  public final SafeLiveData<String> nameMessage = new SafeLiveData<>();

  public final SafeLiveData<Throwable> error = new SafeLiveData<>();

  public final SafeLiveData<UserMyResp> myInfo = new SafeLiveData<>();

  public AccountViewModel(Application application) {
    super(application);
  }

  /**
   * The constructor does not set these, so they stay null until something assigns them.
   */
  public UploadManager settingsRepository;
  public UserRepository userRepository;
  public UserStore userSessionManager;

  /**
   * Starts false; compareAndSet on it lets only one caller switch it to true at a time.
   */
  public final AtomicBoolean inFlight = new AtomicBoolean(false);

  @Override
  public void onCleared() {
    // Dispose rather than clear: once disposed, the composite also disposes at once anything added
    // to it later.
    disposables.dispose();
  }

  public final SafeLiveData<NameVerifyResult> verifyResult = new SafeLiveData<>();

  public final SafeLiveData<String> newName = new SafeLiveData<>();

  public final SafeLiveData<String> newPhone = new SafeLiveData<>();

  public final SafeLiveData<String> newEmail = new SafeLiveData<>();

  /** The username the text editor saved (UsernameUpdateConsumer, or the unchanged value). */
  public final SafeLiveData<String> newUsername = new SafeLiveData<>();

  public final SafeLiveData<Boolean> saving = new SafeLiveData<>();

  public final CompositeDisposable disposables = new CompositeDisposable();

  public static final class NameVerifyResult {

    public final boolean result;

    public final String resultMessage;

    // defaults 의 두 번째 비트가 켜져 있으면 resultMessage 는 빈 문자열
    public NameVerifyResult(boolean result, String resultMessage, int defaults) {
      // Example: defaults 2 or 3 gives an empty message whatever resultMessage is, while defaults
      // 0 or 1 keeps resultMessage.
      this(result, (defaults & 2) != 0 ? "" : resultMessage);
    }

    public NameVerifyResult(boolean result, String resultMessage) {
      this.result = result;
      this.resultMessage = resultMessage;
    }

    @Override
    public boolean equals(Object o) {
      // The same instance is equal. Otherwise only another NameVerifyResult with the same flag and
      // a message equal by value is equal, and two null messages count as equal.
      if (this != o) {
        if (o instanceof NameVerifyResult) {
          NameVerifyResult other = (NameVerifyResult) o;
          if (result == other.result
              && (resultMessage == null ? other.resultMessage == null : resultMessage.equals(other.resultMessage))) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Example: true with a null message hashes to 31, false with a null message to 0.
      return (result ? 1 : 0) * 31 + (resultMessage != null ? resultMessage.hashCode() : 0);
    }

    @Override
    public String toString() {
      return "NameVerifyResult(result=" + result + ", resultMessage=" + resultMessage + ")";
    }
  }

  public AmplitudeLogger ventiAmplitude;

  public final AmplitudeLogger getVentiAmplitude() {
    return ventiAmplitude;
  }
}
