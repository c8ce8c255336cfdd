package app.home

import java.text.NumberFormat

/** The app's number format, as the XCash tab reads it. */
val numberFormat: NumberFormat? get() = formatting.NumberFormats.numberFormat
