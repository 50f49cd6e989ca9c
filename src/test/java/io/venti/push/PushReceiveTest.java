/*
 * Hands pushes straight to the messaging service that Robolectric creates, then checks where they
 * end up. With the main tabs showing, a push adds the in-app dialog to the tab fragment and posts
 * no notification. With no activity open, it posts a system notification that carries the title
 * and the deep link. A push without metaInfo is dropped. Each case also checks the unread counter
 * in the user prefs. The API server starts before each test, and the static foreground tracker is
 * reset after it.
 */
package io.venti.push;

import static app.ServerTestSupport.closeOpened;
import static app.ServerTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import app.eldadex.ui.EldaDexDialog;
import app.home.MainTabFragment;

import com.google.firebase.messaging.RemoteMessage;

import io.venti.VentiApp;
import io.venti.presentation.main.MainActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.server.ApiServer;

/**
 * A push as FCM delivers it to the messaging service: the app routes it by its state (the in-app dialog over
 * the main tabs in the foreground, a system notification in the background) and counts it as unread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class)
public class PushReceiveTest {

    /**
     * A new instance for every test: setupService also runs the service's onCreate.
     */
    private VentiFirebaseMessagingService service;

    @Before
    public void startServer() throws Exception {
        ApiServer.start();
        service = Robolectric.setupService(VentiFirebaseMessagingService.class);
    }

    @After
    public void stopServer() {
        closeOpened();
        ApiServer.stop();
        app.format.ForegroundTracker.instance = null;
    }

    @Test
    public void inTheForegroundThePushShowsTheInAppDialog() throws Exception {
        // the splash waits for the install's FCM token before it registers the app
        service.onNewToken("fcm-token-1");
        ActivityController<MainActivity> controller = open(MainActivity.class, null);
        Fragment main = null;
        // Polls up to 200 times, 50 ms apart (about 10 s). Each pass runs the queued main-looper
        // work and looks up the fragment tagged mainFragment; null or any other fragment keeps the
        // loop going.
        for (int i = 0; i < 200 && !(main instanceof MainTabFragment); i++) {
            Thread.sleep(50);
            // Runs the work queued on the main looper so far, so the activity's posted steps go
            // ahead while the test thread sleeps.
            shadowOf(Looper.getMainLooper()).idle();
            main = controller.get().getSupportFragmentManager().findFragmentByTag("mainFragment");
        }
        // Fails here if about 10 s passed without the tab fragment appearing.
        assertTrue(main instanceof MainTabFragment);

        service.onMessageReceived(push("New reply", "ventiapp://content/34"));
        // Runs any main-thread work the delivery posted before the checks look at the result.
        shadowOf(Looper.getMainLooper()).idle();

        // The dialog is looked up in the tab fragment's child manager, not the activity's, under
        // the tag eldadex.
        assertTrue(main.getChildFragmentManager().findFragmentByTag("eldadex") instanceof EldaDexDialog);
        assertTrue(shadowOf(notificationManager()).getAllNotifications().isEmpty());
        // A push counts as one unread notification whether it is shown as the dialog or as a
        // notification.
        assertEquals(1, unreadCount());
        controller.pause().stop().destroy();
    }

    @Test
    public void inTheBackgroundThePushIsASystemNotification() {
        // No activity was opened here, so the app is in the background when the push arrives.
        service.onMessageReceived(push("New reply", "ventiapp://content/34"));
        shadowOf(Looper.getMainLooper()).idle();

        // Looks the notification up by the fixed id under which the app posts pushes.
        Notification notification = shadowOf(notificationManager()).getNotification(314606639);
        assertEquals("New reply", shadowOf(notification).getContentTitle().toString());
        // The content intent carries the push's scheme as its data, so tapping the notification
        // opens that deep link.
        assertEquals("ventiapp://content/34", shadowOf(notification.contentIntent).getSavedIntent().getDataString());
        assertEquals(1, unreadCount());
    }

    @Test
    public void aPushWithoutItsMetaInfoIsDropped() {
        Map<String, String> data = new HashMap<>();
        // Only aps is set, so the push has no metaInfo: no notification appears and the count
        // stays 0.
        data.put("aps", "{\"alert\":{\"title\":\"t\",\"body\":\"b\"}}");
        service.onMessageReceived(new RemoteMessage(data));
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(notificationManager()).getNotification(314606639));
        assertEquals(0, unreadCount());
    }

    private static RemoteMessage push(String title, String scheme) {
        Map<String, String> data = new HashMap<>();
        data.put("metaInfo", "{\"scheme\":\"" + scheme + "\"}");
        data.put("aps", "{\"alert\":{\"title\":\"" + title + "\",\"body\":\"Someone replied\"}}");
        return new RemoteMessage(data);
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Reads the unread counter from the signed-in session's user prefs, the value a received push
     * raises by one.
     */
    private static int unreadCount() {
        VentiApp app = (VentiApp) RuntimeEnvironment.getApplication();
        return app.getNotiRepository().getUserSessionManager().getUserPrefs().getUnreadNotiCount().get();
    }
}
