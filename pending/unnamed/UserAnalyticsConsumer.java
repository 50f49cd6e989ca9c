/*
 * Sets user properties on the app's Amplitude logger each time a UserKey arrives; the received key
 * itself is never read. Variant 1 records whether the app may post notifications. Variant 0
 * records the login type from the app's login store as a text label. Both variants cast the target
 * to VentiApp, and any other variant throws a NullPointerException.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import app.amplitude.AmplitudeLogger;
import app.core.analytics.amplitude.property.UserPropertyKey;

import io.reactivex.functions.Consumer;
import io.venti.VentiApp;
import io.venti.data.user.UserKey;

import java.lang.reflect.InvocationTargetException;

public final class UserAnalyticsConsumer<T> implements Consumer<UserKey> {
    public final int variant;
    public final Object target;

    @Override
    public final void accept(UserKey userKey) {
        String str;
        boolean notificationsEnabled;
        int i = this.variant;
        // Starts true, so any reflection failure on older platforms leaves notifications reported
        // as allowed.
        boolean allowed = true;
        if (i != 0) {
            if (i == 1) {
                AmplitudeLogger amplitude = ((VentiApp) this.target).getAmplitude();
                UserPropertyKey propertyKey = UserPropertyKey.NOTI_ALLOWED;
                VentiApp ventiApp = (VentiApp) this.target;
                NotificationManagerCompat notificationManager = new NotificationManagerCompat(ventiApp);
                // From API 24 the platform NotificationManager answers directly; below that,
                // AppOpsManager is queried instead.
                if (Build.VERSION.SDK_INT >= 24) {
                    notificationsEnabled = notificationManager.b.areNotificationsEnabled();
                } else {
                    // Older platforms: ask AppOpsManager via reflection whether posting notifications is allowed.
                    AppOpsManager appOpsManager = (AppOpsManager) notificationManager.a.getSystemService("appops");
                    ApplicationInfo applicationInfo = notificationManager.a.getApplicationInfo();
                    String packageName = notificationManager.a.getApplicationContext().getPackageName();
                    int uid = applicationInfo.uid;
                    try {
                        Class<?> cls = Class.forName(AppOpsManager.class.getName());
                        // checkOpNoThrow returns MODE_ALLOWED, which is 0, when posting is
                        // permitted. Any other mode, such as ignored or errored, sets the flag to
                        // false.
                        if (((Integer) cls.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class).invoke(appOpsManager, Integer.valueOf(((Integer) cls.getDeclaredField("OP_POST_NOTIFICATION").get(Integer.class)).intValue()), Integer.valueOf(uid), packageName)).intValue() != 0) {
                            allowed = false;
                        }
                    } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException | InvocationTargetException | IllegalAccessException | RuntimeException ignored) {
                    }
                    notificationsEnabled = allowed;
                }
                amplitude.setUserProperty(propertyKey, notificationsEnabled);
                return;
            }
            throw null;
        }
        VentiApp app = (VentiApp) this.target;
        // The enum ordinal picks the label. Ordinals 0 to 3 map to the four fixed labels in
        // declaration order, and any other ordinal gives "None"; for example, ordinal 0 sends
        // "Email". Reordering the enum's constants changes which label is sent.
        int ordinal = app.getLoginStore().getLoginType().ordinal();
        if (ordinal == 0) {
            str = "Email";
        } else if (ordinal == 1) {
            str = "Kakao";
        } else if (ordinal == 2) {
            str = "Google";
        } else if (ordinal == 3) {
            str = "Facebook";
        } else {
            str = "None";
        }
        app.getAmplitude().setUserProperty(UserPropertyKey.LOGIN_TYPE, str);
    }

    public UserAnalyticsConsumer(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }
}
