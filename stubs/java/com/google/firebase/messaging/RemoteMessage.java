// Stand-in for Firebase Messaging's RemoteMessage (the SDK is not served): a received push with the
// members the app reads.
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data;
    private final String messageId;
    private final long sentTime;

    public RemoteMessage(Map<String, String> data) {
        this.data = new HashMap<>(data);
        // The id and the sent time come from this device's clocks, while FCM takes both from the
        // message as it was sent.
        this.messageId = String.valueOf(System.nanoTime());
        this.sentTime = System.currentTimeMillis();
    }

    public Map<String, String> getData() {
        return data;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMessageType() {
        return null;
    }

    public String getCollapseKey() {
        return null;
    }

    public String getFrom() {
        return null;
    }

    public String getTo() {
        return null;
    }

    public long getSentTime() {
        return sentTime;
    }

    public int getTtl() {
        return 0;
    }
}
