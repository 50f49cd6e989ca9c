/*
 * Names two ways of up-voting: UP_VOTE_BUTTON and UP_VOTE_DOUBLE_TAP.
 */
package app.content.page;

public enum UpVoteMethod {
    UP_VOTE_BUTTON,
    UP_VOTE_DOUBLE_TAP
}
