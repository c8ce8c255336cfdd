// Stand-in for the Smaato SDK's VastElementException.
package com.smaato.sdk.video.vast.widget.element;

public final class VastElementException extends Exception {
}
