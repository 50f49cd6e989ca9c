/*
 * Defines the analytics event for sending a login mail. It has a fixed name, and its properties
 * are rebuilt empty on every read, so nothing written to them is kept between calls.
 */
package app.analytics.event.login;

import k3.k.b.c.f.d.a;

import app.amplitude.event.AmplitudeEvent;

import org.json.JSONObject;

public final class LoginMailSendEvent implements AmplitudeEvent {

    // A new, empty object on every call.
    @Override
    public JSONObject getEventProperties() {
        return new JSONObject();
    }

    @Override
    public AmplitudeEvent setProperties(JSONObject dataSet) {
        a.p0(this, dataSet);
        return this;
    }

    @Override
    public String getEventName() {
        // The name is the same on every instance and is what the logger records.
        return "login_mail_send";
    }

}
