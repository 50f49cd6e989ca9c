/*
 * Bundles app, device, locale, region, timezone and push-token details as plain strings, none
 * nullable or defaulted.
 */
package io.venti.data.common

import androidx.annotation.Keep

@Keep
data class ReadyReq(
    val appType: String,
    val appVersion: String,
    val device: String,
    val deviceId: String,
    val locale: String,
    val osType: String,
    val osVersion: String,
    val pushToken: String,
    val regionCode: String,
    val timezone: String,
)
