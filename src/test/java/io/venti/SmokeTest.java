package io.venti;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void appNameIsPacked() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Venti", context.getString(R.string.app_name));
    }
}
