package f1

/** The app's number formats under the package the tutorial pages import them from. */
typealias NumberFormats = formatting.NumberFormats
