/*
 * A read-only contract of device and install facts: plain int and string properties, plus default
 * methods that only return a property under another name. Callers using either name get the same
 * value, and an implementation overrides just the property.
 */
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
    /** The settings and editor screens' name for [localeTag]. */
    fun getLocale(): String = localeTag
    /** LeaveActivity's name for [localeTag]. */
    fun locale(): String = localeTag
    val timeZoneId: String
    val instanceId: String
    val osVersion: String
    val platformName: String
    val userAgent: String

    /** The web views' name for [userAgent]: they append it to the WebView's own agent. */
    fun getUserAgentSuffix(): String = userAgent

    /** The visitor id the YouTube editor's video request carries: this install's id. */
    fun getVisitorId(): String = instanceId
}
