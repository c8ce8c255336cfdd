// Stand-in for the Smaato SDK's SdkConfiguration.
package com.smaato.sdk.core;

public final class SdkConfiguration {
}
