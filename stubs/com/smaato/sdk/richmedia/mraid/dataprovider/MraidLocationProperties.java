// Stand-in for the Smaato SDK's MraidLocationProperties: the device location shared with the ad.
package com.smaato.sdk.richmedia.mraid.dataprovider;

public final class MraidLocationProperties {
}
