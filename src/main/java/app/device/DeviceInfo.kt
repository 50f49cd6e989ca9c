/*
 * Collects device, locale, app and instance details for the app.DeviceInfo interface, reading each
 * one fresh from the Android framework, the context or Firebase whenever its getter runs. Nothing
 * is cached except the constant version. userAgent is built from appVersion, osVersion and
 * deviceModel.
 */
package app.device

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import app.constant.DevicePlatform
import com.google.firebase.iid.FirebaseInstanceId
import java.util.Locale
import java.util.TimeZone

class DeviceInfo(val context: Context) : app.DeviceInfo{
  override val version = 1

  override val deviceModel: String
    get() = Build.MODEL

  /**
   * Resolves an uppercase country code by trying sources in order and returning the first one that
   * is exactly two characters after cleanup. The locale fallback is returned without that length
   * check, so it can be empty when the locale has no country.
   */
  override val countryCode: String
    get() {
      val manager: TelephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

      val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        context.resources.configuration.locales[0]
      } else {
        @Suppress("DEPRECATION")
        context.resources.configuration.locale
      }
      // flavor check: only the dev release takes the country from the locale alone
      if ("realStore" == "devRelease") {
        return locale.country.toUpperCase(Locale.ROOT).substring(0,2)
      }
      // otherwise try the SIM, then the network, then the locale

      var country = manager.simCountryIso
      if (!TextUtils.isEmpty(country)) {
        // Uppercases the value and strips leading and trailing characters up to and including
        // space, so " us" becomes "US" and passes the length test.
        country = country.toUpperCase(Locale.ROOT).trim { it <= ' ' }
        if (country.length == 2) {
          return country
        }
      }
      country = manager.networkCountryIso
      if (!TextUtils.isEmpty(country)) {
        country = country.toUpperCase(Locale.ROOT).trim { it <= ' ' }
        if (country.length == 2) {
          return country
        }
      }
      country = locale.country.toUpperCase(Locale.ROOT).trim { it <= ' ' }
      return country
    }

  /**
   * Throws a RuntimeException instead of returning a value if the package manager cannot find this
   * app's own package.
   */
  override val appVersion: String
    get() = try {
      val pInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
      pInfo.versionName
    } catch (e: PackageManager.NameNotFoundException) {
      throw RuntimeException("Could not get package name: $e")
    }

  override val localeTag: String
    get() = if (Build.VERSION.SDK_INT >= 24) {
      context.resources.configuration.locales.get(0).toString()
    } else {
      @Suppress("DEPRECATION")
      context.resources.getConfiguration().locale.toString()
    }

  override val timeZoneId: String
    get() = TimeZone.getDefault().id

  override val instanceId: String
    get() = FirebaseInstanceId.getInstance().id

  override val osVersion: String
    get() = Build.VERSION.RELEASE

  override val platformName: String
    get() = DevicePlatform.ANDROID.code

  /**
   * With appVersion "1.0", osVersion "10" and model "X" this gives
   * "appName/1.0;android/10;type/app/;X;".
   */
  override val userAgent: String
    get() = String.format("%s/%s;android/%s;type/app/;%s;", "appName", appVersion, osVersion, deviceModel)
}
