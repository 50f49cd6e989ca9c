// STAND-IN for the Kakao SDK's error types (see com/kakao/sdk/StandIn.kt).
package com.kakao.sdk.common.model

/**
 * Kakao errors with plain string reasons, where the SDK's AuthError and ClientError take cause
 * enums.
 */
open class KakaoSdkError(message: String?) : RuntimeException(message)

/** An OAuth error from the Kakao auth server; statusCode is its HTTP status. */
class AuthError(val statusCode: Int, val reason: String) : KakaoSdkError(reason)

/** An error raised on the device (cancelled, KakaoTalk missing). */
class ClientError(val reason: String, val msg: String) : KakaoSdkError(msg)
