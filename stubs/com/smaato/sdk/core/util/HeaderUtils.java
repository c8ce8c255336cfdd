// Stand-in for the Smaato SDK's HeaderUtils (HTTP header helpers; nothing of it is called).
package com.smaato.sdk.core.util;

public final class HeaderUtils {
}
