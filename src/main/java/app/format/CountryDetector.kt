package app.format

import app.DeviceInfo
import app.country.CountryInfo
import app.country.CountryInfoRepository

/**
 * Both lateinit properties must be assigned before any method runs, or access throws
 * UninitializedPropertyAccessException.
 */
class CountryDetector {

    lateinit var deviceInfo: DeviceInfo
    lateinit var countryInfoRepository: CountryInfoRepository

    fun findDeviceCountry(): CountryInfo? {
        return countryInfoRepository.findCountryByCode(deviceInfo.countryCode)
    }

    /**
     * Region codes are compared case-insensitively; false when no country with this name exists in
     * the list.
     */
    fun isIndia() = countryInfoRepository.findCountryByName("India")?.run {
        regionCode.uppercase() == deviceInfo.countryCode.uppercase()
    } ?: false

    fun isKorea() = countryInfoRepository.findCountryByName("Republic Of Korea")?.run {
        regionCode.uppercase() == deviceInfo.countryCode.uppercase()
    } ?: false

    /**
     * Whether the YouTube import is withheld in the device's country (the search screen then shows
     * its notice). Which countries the app withheld it in is not in the code, so none is.
     */
    fun isRestricted() = false
}
