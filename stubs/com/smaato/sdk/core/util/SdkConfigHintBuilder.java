// Stand-in for the Smaato SDK's SdkConfigHintBuilder (builds configuration hints; nothing of it
// is called).
package com.smaato.sdk.core.util;

public final class SdkConfigHintBuilder {
}
