package localization

// The app's classes under the package some screens import them from.

typealias StringResolver = text.StringResolver
typealias TextStyler = text.TextStyler
