// Stand-in for the Smaato SDK's MraidAudioVolumeLevel (percent).
package com.smaato.sdk.richmedia.mraid.dataprovider;

public final class MraidAudioVolumeLevel {
}
