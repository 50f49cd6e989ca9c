/*
 * Two unit tests on the app's live-data types, run under Robolectric so a main looper exists.
 * LifecycleLiveData.ALWAYS_ON is passed as the owner so the observers are active without a screen.
 */
package app.lifecycle;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The live data the view models hand their screens: a single event reaches one observer once, and
 * the Rx view of a SafeLiveData follows its values and skips nulls.
 */
@RunWith(RobolectricTestRunner.class)
public class SingleEventLiveDataTest {

    @Test
    public void anEventIsDeliveredOnceToOneObserver() {
        SingleEventLiveData<String> event = new SingleEventLiveData<>();
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        event.observe(LifecycleLiveData.ALWAYS_ON, first::add);
        event.observe(LifecycleLiveData.ALWAYS_ON, second::add);

        event.dispatchValue("opened");

        // Only the sum is checked, not which list received it: exactly one of the two observers
        // gets the one dispatch.
        assertEquals(1, first.size() + second.size());
    }

    @Test
    public void theObservableFollowsDispatchedValuesAndSkipsNull() {
        SafeLiveData<Integer> count = new SafeLiveData<>(1);
        List<Integer> seen = new ArrayList<>();
        count.toAlwaysObservable().subscribe(seen::add);
        // Idling after subscribing delivers the starting value 1 before the later dispatches.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        count.dispatchValue(null);
        count.dispatchValue(2);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // seen holds the constructor's 1 and then 2; the null dispatched between them never
        // reaches the subscriber.
        assertEquals(java.util.Arrays.asList(1, 2), seen);
    }
}
