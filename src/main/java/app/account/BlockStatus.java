/*
 * Four block states, each paired with a fixed int code from 0 to 3 in declaration order. The
 * Companion is built once when the enum loads and has no members.
 */
package app.account;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum BlockStatus {

    NONE(0),
    BLOCKED(1),
    BLOCKING(2),
    BLOCK_EACH_OTHER(3);
    public static final BlockStatusCompanion Companion = new BlockStatusCompanion(null);
    public final int code;

    public static final class BlockStatusCompanion {
        public BlockStatusCompanion(DefaultConstructorMarker marker) {
        }
    }

    BlockStatus(int code) {
        this.code = code;
    }
}
