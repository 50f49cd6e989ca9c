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
}
