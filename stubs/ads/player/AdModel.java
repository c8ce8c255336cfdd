// Stand-in for the Yahoo Mobile SDK's VAST ad model (renamed into ads.player.AdModel): the linear
// ad with its skip offset, duration, media, click-through, icons and AdChoices, read from a VAST
// document.
package ads.player;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

public final class AdModel {
    public static final class Resource {
        public String uri;
    }

    public static final class ClickThrough {
        public String url;
        public final List<String> trackingUrls = new ArrayList<>();
    }

    /** An icon shown over the video from its offset on. */
    public static final class AdUnit {
        public String program;
        public String offset;
        public final Resource resource = new Resource();
        public ClickThrough clickThrough;
    }

    public static final class AdChoices {
        public final Resource iconResource = new Resource();
    }

    public static final class LinearAd {
        public String skipOffset;
        public String duration;
        public String mediaUrl;
        public ClickThrough clickThrough;
        public final List<AdUnit> icons = new ArrayList<>();
    }

    public final LinearAd linearAd = new LinearAd();
    public AdChoices adChoices;
    public final List<String> errorUrls = new ArrayList<>();
    public final List<String> impressionUrls = new ArrayList<>();

    /** Reads the first linear creative of a VAST document. */
    public static AdModel parse(String vast) throws Exception {
        AdModel ad = new AdModel();
        XmlPullParser xml = Xml.newPullParser();
        xml.setInput(new StringReader(vast));
        AdUnit icon = null;
        boolean linear = false;
        boolean sawVast = false;
        for (int e = xml.getEventType(); e != XmlPullParser.END_DOCUMENT; e = xml.next()) {
            if (e == XmlPullParser.END_TAG) {
                if ("Icon".equals(xml.getName()) && icon != null) {
                    if ("AdChoices".equalsIgnoreCase(icon.program)) {
                        ad.adChoices = new AdChoices();
                        ad.adChoices.iconResource.uri = icon.resource.uri;
                    } else {
                        ad.linearAd.icons.add(icon);
                    }
                    icon = null;
                } else if ("Linear".equals(xml.getName())) {
                    linear = false;
                }
                continue;
            }
            if (e != XmlPullParser.START_TAG) {
                continue;
            }
            switch (xml.getName()) {
                case "VAST":
                    sawVast = true;
                    break;
                case "Linear":
                    linear = true;
                    ad.linearAd.skipOffset = xml.getAttributeValue(null, "skipoffset");
                    break;
                case "Duration":
                    ad.linearAd.duration = xml.nextText().trim();
                    break;
                case "MediaFile":
                    if (ad.linearAd.mediaUrl == null) {
                        ad.linearAd.mediaUrl = xml.nextText().trim();
                    }
                    break;
                case "Error":
                    ad.errorUrls.add(xml.nextText().trim());
                    break;
                case "Impression":
                    ad.impressionUrls.add(xml.nextText().trim());
                    break;
                case "Icon":
                    icon = new AdUnit();
                    icon.program = xml.getAttributeValue(null, "program");
                    icon.offset = xml.getAttributeValue(null, "offset");
                    break;
                case "StaticResource":
                    if (icon != null) {
                        icon.resource.uri = xml.nextText().trim();
                    }
                    break;
                case "IconClickThrough":
                    if (icon != null) {
                        clickOf(icon).url = xml.nextText().trim();
                    }
                    break;
                case "IconClickTracking":
                    if (icon != null) {
                        clickOf(icon).trackingUrls.add(xml.nextText().trim());
                    }
                    break;
                case "ClickThrough":
                    if (linear) {
                        clickOf(ad.linearAd).url = xml.nextText().trim();
                    }
                    break;
                case "ClickTracking":
                    if (linear) {
                        clickOf(ad.linearAd).trackingUrls.add(xml.nextText().trim());
                    }
                    break;
                default:
                    break;
            }
        }
        if (!sawVast || ad.linearAd.duration == null) {
            throw new IllegalArgumentException("No linear ad with a duration in the VAST document");
        }
        return ad;
    }

    private static ClickThrough clickOf(AdUnit icon) {
        if (icon.clickThrough == null) {
            icon.clickThrough = new ClickThrough();
        }
        return icon.clickThrough;
    }

    private static ClickThrough clickOf(LinearAd linearAd) {
        if (linearAd.clickThrough == null) {
            linearAd.clickThrough = new ClickThrough();
        }
        return linearAd.clickThrough;
    }
}
