package nd

/** The app's text helpers under the package the tutorial pages import them from. */
typealias StringResolver = text.StringResolver
typealias TextStyler = text.TextStyler
