/*
 * Collects VAST parsing outcomes into a shared list through a Consumer whose behaviour is picked
 * by the kind code given at construction. Some kinds copy whole lists, or single values such as
 * parse errors, beacons or strings, straight into the list. Others hand an exception, together
 * with the list, to a static helper on one of the parser classes. This lets several parser
 * callbacks share one accumulator.
 */
package app.vast.parse;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.parser.AdParser;
import com.smaato.sdk.video.vast.parser.CategoryParser;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.IconParser;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.parser.ViewableImpressionParser;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import java.util.List;

public final class VastResultCollector implements Consumer{
    /**
     * The list belongs to the caller and is changed in place; because it is a raw type, elements
     * of different types may sit in it side by side.
     */
    public final List list;
    // selects how a received value is collected into the list
    public final int kind;

    public VastResultCollector(List list, int kind){
        this.kind = kind;
        this.list = list;
    }

    @Override
    public void accept(Object value){
        // Kinds 0, 2, 6, 12, 18 and 21 all append every element of a delivered list, and kinds 5
        // and 13 through 17 each append one parse error.
        switch(this.kind){
            case 0:
                this.list.addAll((List)value);
                break;
            case 1:
                // Kinds that carry an exception pass the list to that parser's own static helper
                // instead of adding anything directly.
                AdParser.c(this.list, (Exception)value);
                break;
            case 2:
                this.list.addAll((List)value);
                break;
            case 3:
                CategoryParser.a(this.list, (Exception)value);
                break;
            case 4:
                CompanionParser.i(this.list, (Exception)value);
                break;
            case 5:
                this.list.add((ParseError)value);
                break;
            case 6:
                this.list.addAll((List)value);
                break;
            case 7:
                this.list.add((VastBeacon)value);
                break;
            case 8:
                IconParser.d(this.list, (Exception)value);
                break;
            case 9:
                IconParser.f(this.list, (Exception)value);
                break;
            case 10:
                InLineParser.j(this.list, (Exception)value);
                break;
            case 11:
                InLineParser.k(this.list, (Exception)value);
                break;
            case 12:
                this.list.addAll((List)value);
                break;
            case 13:
                this.list.add((ParseError)value);
                break;
            case 14:
                this.list.add((ParseError)value);
                break;
            case 15:
                this.list.add((ParseError)value);
                break;
            case 16:
                this.list.add((ParseError)value);
                break;
            case 17:
                this.list.add((ParseError)value);
                break;
            case 18:
                this.list.addAll((List)value);
                break;
            case 19:
                ViewableImpressionParser.c(this.list, (Exception)value);
                break;
            case 20:
                this.list.add((String)value);
                break;
            case 21:
                this.list.addAll((List)value);
                break;
            // Any kind above 21 or below 0 lands here, so the delivered value must then be an
            // Exception or the cast fails.
            default:
                WrapperParser.d(this.list, (Exception)value);
        }
    }
}
