// STAND-IN for the Kakao SDK's AccessTokenInfo (see com/kakao/sdk/StandIn.kt).
package com.kakao.sdk.user.model

data class AccessTokenInfo(val id: Long, val expiresIn: Long, val appId: Int)
