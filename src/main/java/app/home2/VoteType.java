/*
 * Up and down votes with int codes 0 and 1.
 */
package app.home2;

public enum VoteType {
    UP_VOTE(0),
    DOWN_VOTE(1);

    public final int value;

    VoteType(int value) {
        this.value = value;
    }
}
