package app

/**
 * What the app reports about the device and the install (app/device/DeviceInfo is the one
 * implementation).
 */
interface DeviceInfo {
    val version: Int
    val deviceModel: String
    val countryCode: String
    val appVersion: String
    val localeTag: String
    val timeZoneId: String
    val instanceId: String
    val osVersion: String
    val platformName: String
    val userAgent: String

    /** The visitor id the YouTube editor's video request carries: this install's id. */
    fun getVisitorId(): String = instanceId
}
