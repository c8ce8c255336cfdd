// Kotlin screens import the ad network enum under this package too: the same enum, by name.
package ad.types

typealias AdEnum = ads.AdEnum
