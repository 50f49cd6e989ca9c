/*
 * Two block actions, each carrying a fixed int code: 0 and 1.
 */
package app.account;

public enum BlockAction {
    BLOCK(0),
    UNBLOCK(1);

    public final int code;

    BlockAction(int code) {
        this.code = code;
    }
}
