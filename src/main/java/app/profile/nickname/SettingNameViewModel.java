/*
 * Holds the nickname screen's state as three SafeLiveData channels, for verification results, a
 * finish flag and errors. It also holds the CompositeDisposable that owns every request the
 * fragment starts through it. userRepository and userSessionManager are assigned after
 * construction and stay null until the factory fills them. NameVerifyResult pairs a validity flag
 * with the text shown under the field.
 */
package app.profile.nickname;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.account.UserRepository;
import app.account.UserStore;
import app.lifecycle.SafeLiveData;

import java.util.Objects;

final public class SettingNameViewModel extends AndroidViewModel {
    public UserRepository userRepository;
    public UserStore userSessionManager;
    public final SafeLiveData<SettingNameViewModel.NameVerifyResult> verifyResult;
    final public SafeLiveData<Boolean> finishSignal;
    public final SafeLiveData<Throwable> errorSignal;
    public final io.reactivex.disposables.CompositeDisposable disposables;

    @Override
    public void onCleared() {
        // Cancels any verify or update requests still running when the view model is cleared.
        this.disposables.dispose();
    }

    public SettingNameViewModel(Application application) {
        super(application);
        this.verifyResult = new SafeLiveData<>();
        this.finishSignal = new SafeLiveData<>();
        this.errorSignal = new SafeLiveData<>();
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    final public static class NameVerifyResult {
        final public boolean valid;
        final public String message;

        public NameVerifyResult(boolean result, String resultMessage) {
            this.valid = result;
            this.message = resultMessage;
        }

        // Bit 2 of the mask replaces the message with an empty one
        public NameVerifyResult(boolean result, String resultMessage, int defaultsMask) {
            // Mask 2 or 3 gives "", while mask 0 or 1 keeps resultMessage.
            this(result, (defaultsMask & 2) != 0 ? "" : resultMessage);
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof NameVerifyResult) {
                    NameVerifyResult other = (NameVerifyResult) o;
                    // Two results are equal when both the flag and the message match, with two
                    // null messages counting as equal.
                    if (this.valid == other.valid && Objects.equals(this.message, other.message)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // true with message "x" gives 1*31 + 120 = 151; false with a null message gives 0.
            int result = (this.valid ? 1 : 0) * 31;
            return result + (this.message != null ? this.message.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "NameVerifyResult(result=" + this.valid + ", resultMessage=" + this.message + ")";
        }
    }
}
