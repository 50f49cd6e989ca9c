/*
 * Defines the analytics event for entering the login popup. Each instance owns one mutable JSON
 * object for its properties, keyed by the nested enum's strings. getEventProperties hands that
 * object out by reference, so writes through it change what is logged.
 */
package app.analytics.event.login;

import k3.k.b.c.f.d.a;

import app.amplitude.event.AmplitudeEvent;

import org.json.JSONObject;

public final class LoginPopupEnterEvent implements AmplitudeEvent {

    /**
     * Returned directly by getEventProperties, so it holds whatever callers put into it.
     */
    public final JSONObject data = new JSONObject();

    /**
     * Holds the property key strings for this event; only a referrer channel key is defined.
     */
    public static enum LoginPopupKey {

        REFERRER_CHANNEL("referrer_channel");

        public final String key;

        LoginPopupKey(String value) {
            key = value;
        }

    }

    @Override
    public JSONObject getEventProperties() {
        return data;
    }

    @Override
    public AmplitudeEvent setProperties(JSONObject dataSet) {
        a.p0(this, dataSet);
        return this;
    }

    @Override
    public String getEventName() {
        return "login_popup_enter";
    }

}
