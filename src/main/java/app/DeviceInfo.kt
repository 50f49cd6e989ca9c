package app

/**
 * What the app reads about the device and its install (implemented by app.device.DeviceInfo); the
 * members are the ones app.device.DeviceInfo overrides.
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
}
