/*
 * Lists the web targets, each with a number and a string code, and offers two lookups:
 * Companion.fromCode by code and sparseArray by number.
 */
package ad.target;

import android.util.SparseArray;

import kotlin.jvm.internal.Intrinsics;

public enum WebTarget {

	Dummy(0, ""),
	WebInternal(1, "WEB_INTERNAL"),
	WebExternal(2, "WEB_EXTERNAL");

	private final int No;
	private final String Code;

	public String getCode() {
		return Code;
	}

	public int getNo() {
		return No;
	}


	public static final WebTargetResolver Companion = new WebTargetResolver();

	public static final SparseArray<WebTarget> sparseArray = new SparseArray<>();

	WebTarget(int no, String code) {
		No = no;
		Code = code;
	}

	public static final class WebTargetResolver {
		public WebTarget fromCode(String code) {
			if (Intrinsics.areEqual(code, WebTarget.WebInternal.getCode())) {
				return WebTarget.WebInternal;
			}
			// Any other code, including null or an unknown string, yields Dummy.
			return Intrinsics.areEqual(code, WebTarget.WebExternal.getCode()) ? WebTarget.WebExternal : WebTarget.Dummy;
		}
	}

	static {
		// sparseArray is declared above this block, so it already exists when the loop fills it.
		// The loop maps 0 to Dummy, 1 to WebInternal and 2 to WebExternal.
		for (WebTarget webTarget : values()) {
			sparseArray.put(webTarget.No, webTarget);
		}
	}
}
