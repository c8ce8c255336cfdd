// Stand-in for the Smaato SDK's MraidAppOrientation: the app's orientation and whether it is
// locked.
package com.smaato.sdk.richmedia.mraid.dataprovider;

public final class MraidAppOrientation {
}
