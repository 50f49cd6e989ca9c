package app.core.format

import app.format.NumberFormatter

/** A count as the viewer's locale abbreviates it (see [NumberFormatter.formatForLocale]). */
fun Int.formatForLocale(): String = NumberFormatter.formatForLocale(toLong())
