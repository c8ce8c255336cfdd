// Stand-in for the Smaato SDK's MraidException.
package com.smaato.sdk.richmedia.mraid.exception;

public final class MraidException extends Exception {
}
