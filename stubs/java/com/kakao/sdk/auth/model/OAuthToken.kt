// STAND-IN for the Kakao SDK's OAuthToken (see com/kakao/sdk/StandIn.kt).
package com.kakao.sdk.auth.model

import java.util.Date

data class OAuthToken(
    val accessToken: String,
    val accessTokenExpiresAt: Date,
    val refreshToken: String,
    val refreshTokenExpiresAt: Date? = null,
    val scopes: List<String>? = null
)
