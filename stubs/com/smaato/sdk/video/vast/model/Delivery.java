// Stand-in for the Smaato SDK's VAST media file Delivery.
package com.smaato.sdk.video.vast.model;

public enum Delivery {
    PROGRESSIVE, STREAMING
}
