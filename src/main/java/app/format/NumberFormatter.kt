/*
 * Abbreviates counts for display. It uses K, M and B with one truncated decimal, or
 * ten-thousand-based units when the default locale's language is ko or ja, and picks those units'
 * suffixes from the arrays by Language.index. Every path ends in buildAbbreviated or a US-grouped
 * plain number.
 */
package app.format

import java.text.NumberFormat
import java.util.Locale

object NumberFormatter {
    private val manSuffixes = arrayOf("만", "万")
    private val thousandManSuffixes = arrayOf("천만", "千万")
    private val eokSuffixes = arrayOf("억", "億")
    private val thousandEokSuffixes = arrayOf("천억", "千億")

    fun formatWithThreshold(value: Long, thresh: Long): String {
        // Values at or below thresh stay plain; above it, 1_250_000 goes to createM and gives
        // 1.2M.
        return if (value > thresh) {
            if (value < 1000) formatPlain(value)
            else if (value < 1_000_000) createK(value)
            else if (value < 1_000_000_000) createM(value)
            else createB(value)
        } else formatPlain(value)
    }

    fun formatPlain(value: Long): String = NumberFormat.getNumberInstance(Locale.US).format(value)

    fun formatForLocale(value: Long): String {
        // Any other language falls back to EN with threshold 0, so EN never indexes the two-entry
        // suffix arrays.
        return when (val language = Language.values().firstOrNull { it.name.lowercase() == Locale.getDefault().language } ?: Language.EN) {
            Language.KO, Language.JA -> {
                if (value <= 0) formatPlain(value)
                else if (value < 10_000) formatPlain(value)
                else if (value < 10_000_000) createMan(value, language)
                else if (value < 100_000_000) createThousandMan(value, language)
                else if (value < 100_000_000_000) createEok(value, language)
                else createThousandEok(value, language)
            }
            else -> formatWithThreshold(value, 0)
        }
    }

    /**
     * Each create function divides out its unit for the integer part and keeps the next lower
     * digit as the single decimal, truncating: 1_999 gives 1.9K.
     */
    private fun createK(num: Long): String = buildAbbreviated(num / 1000, num % 1000 / 100, "K")
    private fun createM(num: Long): String = buildAbbreviated(num / 1_000_000L, num % 1_000_000 / 100_000, "M")
    private fun createB(num: Long): String = buildAbbreviated(num / 1_000_000_000L, num % 1_000_000_000 / 100_000_000, "B")
    private fun createMan(num: Long, language: Language) = buildAbbreviated(num / 10_000L, num % 10_000L / 1000L, manSuffixes[language.index])
    private fun createThousandMan(num: Long, language: Language) = buildAbbreviated(num / 10_000_000L, num % 10_000_000L / 1_000_000L, thousandManSuffixes[language.index])
    /**
     * For example, 123_456_789 under ja yields integer 1 and decimal 2, giving 1.2 followed by the
     * ja eok suffix.
     */
    private fun createEok(num: Long, language: Language) = buildAbbreviated(num / 100_000_000L, num % 100_000_000L / 10_000_000L, eokSuffixes[language.index])
    private fun createThousandEok(num: Long, language: Language) = buildAbbreviated(num / 100_000_000_000L, num % 100_000_000_000L / 10_000_000_000L, thousandEokSuffixes[language.index])
    fun buildAbbreviated(integerPart: Long, fractionPart: Long, suffix: String): String {
        return StringBuilder().apply {
            append(integerPart.toString())
            // A zero decimal digit is dropped, so 2_000_000 gives 2M rather than 2.0M.
            if (fractionPart > 0) append(".").append(fractionPart)
            append(suffix)
        }.toString()
    }

    // index selects the entry in the suffix arrays (Korean, Japanese)
    enum class Language(val index: Int) {
        KO(0), JA(1), EN(2)
    }
}
