/*
 * Checks which message and which look the toast from ErrorToaster gets for three kinds of failure.
 * Each test takes the app's own toaster from the application's component and reports one error. It
 * then drains the main looper, so the toast exists before its text, gravity and offset are read
 * back. Resetting the tracker after each test keeps process-wide state out of the next test.
 */
package app.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import app.ApiException;
import io.venti.R;
import io.venti.VentiApp;

import java.net.UnknownHostException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The error toast every screen shows through ErrorToaster: which message a failure gets, and which
 * look the mask picks (the app's own ErrorToaster, from VentiApp's graph).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class)
public class ErrorToasterTest {
    private Context context;
    private ErrorToaster toaster;

    @Before
    public void setUp() {
        // The Robolectric application is a VentiApp because of the @Config above, and that is what
        // lets the next line cast it to reach the component.
        context = RuntimeEnvironment.getApplication();
        toaster = ((VentiApp) context).component.errorToasterProvider.get();
    }

    @After
    public void resetTracker() {
        // one foreground tracker per process (see MainActivityStartTest)
        app.format.ForegroundTracker.instance = null;
    }

    private Toast shown() {
        // The toast may be queued on the main looper rather than shown at once. Idling runs what
        // is queued so getLatestToast can see it, and the assert fails the test if nothing was
        // shown.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull(toast);
        return toast;
    }

    private static String text(Toast toast) {
        // Reads the toast's own text view by id, so a toast built without that view would throw
        // here instead of returning a blank.
        return ((TextView) toast.getView().findViewById(R.id.toast_common_text)).getText().toString();
    }

    @Test
    public void aLostConnectionShowsTheNetworkMessage() {
        // mask 6 (the callers' usual one): white theme and no offset
        ErrorToaster.reportError$default(toaster, new UnknownHostException("api"), false, 50, 6);

        Toast toast = shown();
        assertEquals(context.getString(R.string.network_error), text(toast));
        // Gravity is compared as the combined bit flags, so a toast that set only BOTTOM would
        // fail this check.
        assertEquals(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, toast.getGravity());
        assertEquals(0, toast.getYOffset());
    }

    @Test
    public void aServerErrorShowsItsOwnMessageInTheDarkToast() {
        // For an ApiException, the test expects the toast to show the server's message string
        // itself, not a string resource.
        ErrorToaster.reportError$default(toaster, new ApiException(632, "This post was deleted.", "log"), false, 0, 0);

        Toast toast = shown();
        assertEquals("This post was deleted.", text(toast));
        assertEquals(Gravity.CENTER_VERTICAL | Gravity.FILL_HORIZONTAL, toast.getGravity());
    }

    @Test
    public void anyOtherFailureShowsTheGeneralMessage() {
        // A plain IllegalStateException is neither a lost host nor an ApiException, so it falls to
        // the general message. Only the text is checked here, not the look the mask picks.
        ErrorToaster.reportError$default(toaster, new IllegalStateException("boom"), true, 0, 4);

        assertEquals(context.getString(R.string.unexpected_error), text(shown()));
    }
}
