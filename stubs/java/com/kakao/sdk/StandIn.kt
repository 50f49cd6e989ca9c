// STAND-IN for the Kakao SDK (v2, com.kakao.sdk.*), which no registry serves. It opens no KakaoTalk
// and no web page: each call answers at once as the user chooses in KakaoStandIn (approve, cancel,
// fail), with the account and token set there. Only the members the app calls are here.
package com.kakao.sdk

object KakaoStandIn {
    enum class Choice { APPROVE, CANCEL, NOT_INSTALLED, FAIL }

    /** What the user does on the next Kakao sign-in screen. */
    @JvmStatic var choice: Choice = Choice.APPROVE
    /** The Kakao account id the stand-in signs in as. */
    @JvmStatic var userId: Long = 1000L
    /** Seconds left on the token; 0 marks it invalid. */
    @JvmStatic var expiresIn: Long = 3600L
    /** Whether a token is held (set by a sign-in, cleared by logout). */
    @JvmStatic var loggedIn: Boolean = false

    @JvmStatic fun reset() {
        choice = Choice.APPROVE; userId = 1000L; expiresIn = 3600L; loggedIn = false
    }
}
