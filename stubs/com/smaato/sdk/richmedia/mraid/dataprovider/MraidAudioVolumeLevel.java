// Stand-in for the Smaato SDK's MraidAudioVolumeLevel (percent).
package com.smaato.sdk.richmedia.mraid.dataprovider;

public final class MraidAudioVolumeLevel {
    public final Double volume;

    public MraidAudioVolumeLevel(Double volume) {
        this.volume = volume;
    }
}
