package strings

// The app's classes under the package some screens import them from.

typealias StringResolver = text.StringResolver
typealias StringUtils = app.util.StringUtils
typealias TextStyler = text.TextStyler
