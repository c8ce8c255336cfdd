/*
 * Registers two content matchers that route an ad response to either the VAST interstitial adapter
 * or the web interstitial adapter for InterstitialAd2. Each matcher reads the response body as a
 * string. One accepts bodies whose VAST tags appear in the expected order. The other accepts
 * HTML-like markup that does not parse as a JSON object.
 */
package interstitial;

import android.content.Context;

import com.facebook.internal.r_2;
import com.yahoo.ads.b0_2;
import com.yahoo.ads.f0_2;
import com.yahoo.ads.p_2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import text.TextChecks;

public final class InterstitialPlugin extends f0_2 {
    @Override
    public final boolean b() {
        c(InterstitialAd2.class,
                com.yahoo.ads.interstitialvastadapter.a_2.class,
                new InterstitialPlugin.VastContentMatcher());
        c(InterstitialAd2.class,
                com.yahoo.ads.interstitialwebadapter.a_2.class,
                new InterstitialPlugin.HtmlContentMatcher());
        return true;
    }

    public InterstitialPlugin(Context context) {
        super(context, "com.yahoo.ads.interstitialplacement", "Interstitial Placement");
    }

    @Override
    public final void a() {
    }

    public static final Pattern htmlPattern;
    public static final Pattern headBodyPattern;
    public static final Pattern htmlTagPattern;

    public static final class VastContentMatcher implements p_2 {
        @Override
        public final boolean a(r_2 adResponse) {
            String content = (String)adResponse.d;
            boolean isEmpty = TextChecks.isEmpty(content);
            boolean matched = false;
            if (isEmpty) {
                return false;
            } else {
                // Upper-casing makes the tag search case-insensitive. A match needs "<VAST" before
                // "<AD" and that before "</VAST>": "<vast><ad></ad></vast>" gives 0, 6 and 15 and
                // matches, while a body with no "<AD" gives -1 and fails.
                content = content.toUpperCase();
                int vastStart = content.indexOf("<VAST");
                int adStart = content.indexOf("<AD");
                int vastEnd = content.indexOf("</VAST>");
                if (vastStart >= 0 && vastStart < adStart && adStart < vastEnd) {
                    matched = true;
                }

                return matched;
            }
        }
    }

    public static final class HtmlContentMatcher implements p_2 {
        @Override
        public final boolean a(r_2 adResponse) {
            String content = (String)adResponse.d;
            if (TextChecks.isEmpty(content)) {
                return false;
            } else {
                boolean matched;
                try {
                    // Any body that parses as a JSON object is rejected outright; only a parse
                    // failure reaches the tag checks.
                    new JSONObject(content);
                    matched = false;
                } catch (JSONException e) {
                    // A HEAD or BODY tag accepts at once; failing that, an HTML tag rejects;
                    // otherwise one of the listed tags followed by a space, slash or > accepts, so
                    // "<div>hi</div>" matches.
                    Matcher matcher = InterstitialPlugin.headBodyPattern.matcher((CharSequence)content);
                    if (matcher.find()) {
                        return true;
                    }

                    matcher.usePattern(InterstitialPlugin.htmlPattern);
                    if (matcher.find()) {
                        return false;
                    }

                    matcher.usePattern(InterstitialPlugin.htmlTagPattern);
                    return matcher.find();
                }

                return matched;
            }
        }
    }

    static {
        b0_2.f(InterstitialPlugin.class);
        // Flag 2 is Pattern.CASE_INSENSITIVE, so the upper-case tags here also match lower-case
        // markup.
        htmlPattern = Pattern.compile("<HTML", 2);
        headBodyPattern = Pattern.compile("<HEAD|<BODY", 2);
        htmlTagPattern = Pattern.compile("<(SCRIPT|IMG|IFRAME|A|DIV|SPAN|P|H[1-6])[ />]", 2);
    }
}
