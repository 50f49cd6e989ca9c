package com.amplitude.api;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Amplitude's client (the SDK is not served): only the members the app calls, under
 * the names its shrunk build calls them by -- K the log, c(caller) the pre-log check (in k3.c.a.d), g(...)
 * log an event, o(properties) set the user properties. Logged events and the last user properties stay in
 * memory.
 */
public final class AmplitudeClient extends k3.c.a.d {
    public static final AmplitudeLog K = new AmplitudeLog();

    public final List<String> eventTypes = new CopyOnWriteArrayList<>();
    public final List<JSONObject> eventProperties = new CopyOnWriteArrayList<>();
    public volatile JSONObject userProperties;

    public long g(String eventType, JSONObject eventProperties, JSONObject apiProperties, JSONObject userProperties,
                  JSONObject groupProperties, long timestamp, boolean outOfSession) {
        this.eventTypes.add(eventType);
        this.eventProperties.add(eventProperties == null ? new JSONObject() : eventProperties);
        return this.eventTypes.size();
    }

    public void o(JSONObject userProperties) {
        this.userProperties = userProperties;
    }
}
