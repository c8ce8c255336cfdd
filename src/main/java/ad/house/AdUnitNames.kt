// Kotlin screens import the ad slot classes under this package too: the same classes, by name.
package ad.house

typealias AdPlacement = adunits.AdPlacement
typealias AdLayout = adunits.AdLayout
typealias AdLoadHandle = adunits.AdLoadHandle
typealias AdEnum = ads.AdEnum
