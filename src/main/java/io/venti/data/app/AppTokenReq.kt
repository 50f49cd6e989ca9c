/*
 * Groups ten strings describing the app, device, OS, locale, push token, region and timezone into
 * one request value.
 */
package io.venti.data.app

import androidx.annotation.Keep

@Keep
data class AppTokenReq(
    val appType: String,
    val appVersion: String,
    val device: String,
    val deviceId: String,
    val locale: String,
    val osType: String,
    val osVersion: String,
    val pushToken: String,
    val regionCode: String,
    val timezone: String
)
