/*
 * Turns an ISO 8601 time duration such as PT1H2M3S into colon-separated clock text by stripping
 * PT, then peeling off the hour, minute and second parts in that order. The isHourExists flag
 * carries forward whether an earlier part was emitted, and that decides padding and placeholders
 * for the later parts.
 */
package app.format

import java.util.Locale

object DurationFormatter {

    @Throws(ArrayIndexOutOfBoundsException::class)
    fun formatDuration(iso8601Duration: String, forceMinutes: Boolean): String {
        val result = ArrayList<String>()
        var duration = iso8601Duration.replace("PT", "")
        var isHourExists = false
        if (duration.indexOf("H") > -1) {
            val splitByH = duration.split(Regex("H"))
            result.add(splitByH[0])
            duration = if (splitByH.size > 1) splitByH[1] else ""
            isHourExists = true
        }

        if (duration.indexOf("M") > -1) {
            val splitByM = duration.split(Regex("M"))
            var temp = splitByM[0]
            // Minutes are zero-padded only after an hour, so PT5M30S gives 5:30 but PT1H5M30S
            // gives 1:05:30.
            if (isHourExists) temp = "%02d".format(Locale.getDefault(), IntParser.parseIntOrDefault(temp, 0))
            result.add(temp)
            duration = if (splitByM.size > 1) splitByM[1] else ""
            // seconds following minutes are padded as well
            isHourExists = true
        } else {
            // With no minutes, a 00 placeholder is added when hours were present or forceMinutes
            // is set, e.g. PT1H5S gives 1:00:05 and PT45S with forceMinutes gives 00:45.
            if (isHourExists || forceMinutes) {
                result.add("00")
                isHourExists = true
            }
        }

        if (duration.indexOf("S") > -1) {
            val splitByS = duration.split(Regex("S"))
            var temp = splitByS[0]
            if (isHourExists) temp = "%02d".format(Locale.getDefault(), IntParser.parseIntOrDefault(temp, 0))
            result.add(temp)
        } else {
            // Missing seconds default to 00 once an earlier part was emitted, so PT5M gives 5:00.
            if (isHourExists) result.add("00")
        }

        if (!result.isEmpty()) {
            val builder = StringBuilder()
            result.indices.forEach {
                builder.append(result[it])
                if (it < result.size - 1) builder.append(":")
            }
            return builder.toString()
        }
        return ""
    }

}
