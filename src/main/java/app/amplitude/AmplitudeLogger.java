/*
 * Sends analytics events and user properties to the shared Amplitude client, running every client
 * call under one lock object. logEvent and logEvent2 read an event's name and JSON properties,
 * stamp the current time, and pass the event on only if the name check and the client's own check
 * both succeed. identifyUser and setUserProperty both add to one accumulated JsonCollector and
 * send its whole data object each time, so properties set earlier are sent again with later ones.
 */
package app.amplitude;

import android.content.Context;

import androidx.annotation.NonNull;

import app.amplitude.event.AmplitudeEvent;

import app.event.json.JsonSource;

import app.event.profile.JsonCollector;
import app.event.profile.UserKey2;

import com.amplitude.api.Amplitude;
import com.amplitude.api.AmplitudeClient;
import com.amplitude.api.Utils;

import org.json.JSONObject;

public final class AmplitudeLogger {
    /**
     * Accumulated user properties: this class only merges into them or overwrites them key by key,
     * and always does so while holding lock.
     */
    public final JsonCollector properties = new JsonCollector();
    public final Object lock = new Object();

    public AmplitudeLogger(@NonNull Context context) {
    }

    public final void logEvent2(@NonNull AmplitudeEvent event) {
        synchronized (lock) {
            AmplitudeClient client = Amplitude.getInstance();
            String eventName = event.getEventName();
            JSONObject eventProperties = event.getEventProperties();
            // The timestamp is taken before validation, so the event carries the moment it was
            // logged.
            long currentTimeMillis = System.currentTimeMillis();
            // Same validation the client runs before queuing an event
            boolean valid;
            if (Utils.isEmptyString(eventName)) {
                AmplitudeClient.K.a("com.amplitude.api.AmplitudeClient", "Argument eventType cannot be null or blank in logEvent()");
                valid = false;
            } else {
                valid = client.c("logEvent()");
            }
            // When the name check fails, the client is never called and nothing is thrown back to
            // the caller.
            if (valid) {
                client.g(eventName, eventProperties, null, null, null, currentTimeMillis, false);
            }
        }
    }

    // Callers use both names for the one event call.
    public final void logEvent(@NonNull AmplitudeEvent event) {
        logEvent2(event);
    }

    public final void identifyUser(@NonNull JsonSource properties) {
        synchronized (lock) {
            // The incoming properties are merged into the stored set, and then the full set is
            // sent, not just the new keys.
            this.properties.merge(properties);
            Amplitude.getInstance().o(this.properties.data);
        }
    }

    public final void setUserProperty(@NonNull UserKey2 key, Object value) {
        try {
            String dataName;
            synchronized (lock) {
                JsonCollector collector = this.properties;
                dataName = key.key;
                // A repeated key replaces its earlier value; the put and the send share the lock,
                // so a concurrent identifyUser cannot send a half-updated set.
                collector.data.put(dataName, value);
                Amplitude.getInstance().o(this.properties.data);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
