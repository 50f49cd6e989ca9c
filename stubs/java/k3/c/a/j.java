package k3.c.a;

/** Stand-in for Amplitude's set-user-id task (obfuscated k3.c.a.j; the SDK is not served). */
public final class j implements Runnable {
    public final d client;
    public final d target;
    public final String userId;

    public j(d client, d target, String userId) {
        this.client = client;
        this.target = target;
        this.userId = userId;
    }

    @Override
    public void run() {
        this.target.userId = this.userId;
    }
}
