package app.text

/** The app's text helpers, under the package and names some screens import them with. */
typealias Multilingual = text.StringResolver

typealias TextStyler = text.TextStyler
