// Stand-in for the Smaato SDK's MraidExposureProperties: how much of the ad is on screen.
package com.smaato.sdk.richmedia.mraid.dataprovider;

public final class MraidExposureProperties {
}
