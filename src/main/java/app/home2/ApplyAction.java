/*
 * Apply and cancel actions with int codes 0 and 1 in value, plus an empty Companion holder.
 */
package app.home2;

public enum ApplyAction {
    APPLY(0),
    CANCEL(1);

    public final int value;

    public static final Companion Companion = new Companion();

    ApplyAction(int value) {
        this.value = value;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
