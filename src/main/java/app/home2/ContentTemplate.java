package app.home2;

import app.util.StringUtils;
import android.text.format.DateFormat;

import com.ixsalor.z7.helper.model.CurrencyConverterData;

import formatting.NumberFormats;

import logging.Logger2;

import app.currency.CurrencyConverters;

import kotlin.jvm.internal.Intrinsics;

import i1.TimeFormats;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import geo.country.BooleanEnum;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import kotlin.TypeCastException;

import app.date.DateUtils;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

import y7.MainValue;

public final class ContentTemplate {
    public static final ContentTemplate instance = null;

    static {
        // Loading the class logs its simple name through Logger2.
        String simpleName = ContentTemplate.class.getSimpleName();
        new HashMap();
        BehaviorSubject.createDefault(BooleanEnum.False);
        BehaviorSubject.createDefault(BooleanEnum.False);
        Logger2.log(simpleName);
    }

    /**
     * Returns _content with each placeholder replaced in list order, and an empty list returns the
     * content unchanged. Each pass runs on the text the earlier passes produced, so a substituted
     * value that itself contains a later placeholder such as "_value2_" is replaced again when
     * index 2 is reached.
     */
    public static final String formatTemplate(String _content, List<MainValue> items) {
        Intrinsics.checkNotNullParameter(_content, "_content");
        Intrinsics.checkNotNullParameter(items, "items");
        String content = _content;
        int i = 0;
        for (Object obj : items) {
            int i2 = i + 1;
            // i only goes negative after more than Integer.MAX_VALUE items, and the Kotlin helper
            // throws at that point.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            MainValue mainValue = (MainValue) obj;
            // The trailing underscore keeps placeholders distinct: replacing "_value1_" does not
            // touch "_value10_".
            String replace = "_value" + i + "_";
            // Starts empty and stays empty when no branch assigns it, or when a branch throws
            // before assigning. In either case the placeholder is replaced by the empty string.
            String substitution = "";
            try {
                switch (mainValue.replace) {
                    case Ymd:
                        switch (mainValue.cast) {
                            case Long:
                                DateUtils.DatePattern datePattern = DateUtils.DatePattern.YMDE_6;
                                // The value is read as epoch seconds and scaled to milliseconds,
                                // so "1500" becomes 1500000. A non-numeric value throws
                                // NumberFormatException, which the handlers below catch.
                                long parseLong = Long.parseLong(mainValue.value) * 1000;
                                Intrinsics.checkNotNullParameter(datePattern, "_type");
                                // The YMDE_6 skeleton is turned into the preferred pattern for
                                // DateUtils.locale, so field order and separators follow that
                                // locale. A null locale throws before formatting, which leaves the
                                // substitution empty.
                                String bestDateTimePattern = DateFormat.getBestDateTimePattern(DateUtils.locale, datePattern.getVALUE());
                                Locale locale = DateUtils.locale;
                                Intrinsics.checkNotNull(locale);
                                substitution = new SimpleDateFormat(bestDateTimePattern, locale).format(Long.valueOf(parseLong));
                                Intrinsics.checkNotNullExpressionValue(substitution, "SimpleDateFormat(\n      … ).format(_timeMilliSecs)");
                                break;
                            case Text:
                                substitution = mainValue.value;
                                break;
                        }
                        break;
                    case Numeric:
                        // the cast type is matched by its ordinal here
                        switch (mainValue.cast.ordinal()) {
                            // Ordinals 1, 2, 4 and 5 take the numeric path and ordinal 0 copies
                            // the text. Any other ordinal leaves the substitution empty.
                            case 1:
                                String _value = mainValue.value;
                                Intrinsics.checkNotNullParameter(_value, "strValue");
                                // Only plain decimal strings such as "-12" or "3.50" are
                                // formatted. Forms like "1e5", "+3", ".5" or "1,000" fail the
                                // match and are copied unchanged.
                                if (Pattern.matches("-?[0-9]+(\\.[0-9]+)?", _value)) {
                                    // Without a dot the value goes through toLongOrNull. That
                                    // returns null for an integer too long for a long, such as
                                    // twenty nines, and the value is then formatted as 0.
                                    if (!StringsKt.contains(mainValue.value, ".", false)) {
                                        Long parseOrNull = StringsKt.toLongOrNull(mainValue.value);
                                        long longValue = parseOrNull != null ? parseOrNull.longValue() : 0L;
                                        NumberFormat numberFormat = NumberFormats.numberFormat;
                                        // NumberFormats.numberFormat is shared state. While it is
                                        // null, a valid number gives an empty substitution instead
                                        // of the raw text.
                                        if (numberFormat != null) {
                                            substitution = numberFormat.format(longValue);
                                            Intrinsics.checkNotNullExpressionValue(substitution, "numberFormat!!.format(_value)");
                                            break;
                                        } else {
                                            break;
                                        }
                                    } else {
                                        Double parseOrNull2 = StringsKt.toDoubleOrNull(mainValue.value);
                                        // Under this ordinal a decimal is cast to long before
                                        // formatting, so "12.7" is formatted as 12.
                                        long doubleValue = parseOrNull2 != null ? (long) parseOrNull2.doubleValue() : 0L;
                                        NumberFormat numberFormat2 = NumberFormats.numberFormat;
                                        if (numberFormat2 != null) {
                                            substitution = numberFormat2.format(doubleValue);
                                            Intrinsics.checkNotNullExpressionValue(substitution, "numberFormat!!.format(_value)");
                                            break;
                                        } else {
                                            break;
                                        }
                                    }
                                } else {
                                    substitution = mainValue.value;
                                    break;
                                }
                            // Same test as ordinal 1, except that decimals stay doubles. "12.7"
                            // reaches the formatter as 12.7, and the formatter's own digit
                            // settings decide how it prints.
                            case 2:
                                String _value2 = mainValue.value;
                                Intrinsics.checkNotNullParameter(_value2, "strValue");
                                if (Pattern.matches("-?[0-9]+(\\.[0-9]+)?", _value2)) {
                                    if (!StringsKt.contains(mainValue.value, ".", false)) {
                                        Long parseOrNull3 = StringsKt.toLongOrNull(mainValue.value);
                                        long longValue2 = parseOrNull3 != null ? parseOrNull3.longValue() : 0L;
                                        NumberFormat numberFormat3 = NumberFormats.numberFormat;
                                        if (numberFormat3 != null) {
                                            substitution = numberFormat3.format(longValue2);
                                            Intrinsics.checkNotNullExpressionValue(substitution, "numberFormat!!.format(_value)");
                                            break;
                                        } else {
                                            break;
                                        }
                                    } else {
                                        Double parseOrNull4 = StringsKt.toDoubleOrNull(mainValue.value);
                                        double doubleValue2 = parseOrNull4 != null ? parseOrNull4.doubleValue() : 0.0;
                                        NumberFormat numberFormat4 = NumberFormats.numberFormat;
                                        if (numberFormat4 != null) {
                                            substitution = numberFormat4.format(doubleValue2);
                                            Intrinsics.checkNotNullExpressionValue(substitution, "numberFormat!!.format(_value)");
                                            break;
                                        } else {
                                            break;
                                        }
                                    }
                                } else {
                                    substitution = mainValue.value;
                                    break;
                                }
                            // Works the same way as ordinal 2: whole numbers as long, decimals as
                            // double, anything else copied as is.
                            case 4:
                                String _value3 = mainValue.value;
                                Intrinsics.checkNotNullParameter(_value3, "strValue");
                                if (Pattern.matches("-?[0-9]+(\\.[0-9]+)?", _value3)) {
                                    if (!StringsKt.contains(mainValue.value, ".", false)) {
                                        Long parseOrNull5 = StringsKt.toLongOrNull(mainValue.value);
                                        long longValue3 = parseOrNull5 != null ? parseOrNull5.longValue() : 0L;
                                        NumberFormat numberFormat5 = NumberFormats.numberFormat;
                                        if (numberFormat5 != null) {
                                            substitution = numberFormat5.format(longValue3);
                                            Intrinsics.checkNotNullExpressionValue(substitution, "numberFormat!!.format(_value)");
                                            break;
                                        } else {
                                            break;
                                        }
                                    } else {
                                        Double parseOrNull6 = StringsKt.toDoubleOrNull(mainValue.value);
                                        double doubleValue3 = parseOrNull6 != null ? parseOrNull6.doubleValue() : 0.0;
                                        NumberFormat numberFormat6 = NumberFormats.numberFormat;
                                        if (numberFormat6 != null) {
                                            substitution = numberFormat6.format(doubleValue3);
                                            Intrinsics.checkNotNullExpressionValue(substitution, "numberFormat!!.format(_value)");
                                            break;
                                        } else {
                                            break;
                                        }
                                    }
                                } else {
                                    substitution = mainValue.value;
                                    break;
                                }
                            // Also the same as ordinal 2, including the 0 fallback for integers
                            // that overflow a long.
                            case 5:
                                String _value4 = mainValue.value;
                                Intrinsics.checkNotNullParameter(_value4, "strValue");
                                if (Pattern.matches("-?[0-9]+(\\.[0-9]+)?", _value4)) {
                                    if (!StringsKt.contains(mainValue.value, ".", false)) {
                                        Long parseOrNull7 = StringsKt.toLongOrNull(mainValue.value);
                                        long longValue4 = parseOrNull7 != null ? parseOrNull7.longValue() : 0L;
                                        NumberFormat numberFormat7 = NumberFormats.numberFormat;
                                        if (numberFormat7 != null) {
                                            substitution = numberFormat7.format(longValue4);
                                            Intrinsics.checkNotNullExpressionValue(substitution, "numberFormat!!.format(_value)");
                                            break;
                                        } else {
                                            break;
                                        }
                                    } else {
                                        Double parseOrNull8 = StringsKt.toDoubleOrNull(mainValue.value);
                                        double doubleValue4 = parseOrNull8 != null ? parseOrNull8.doubleValue() : 0.0;
                                        NumberFormat numberFormat8 = NumberFormats.numberFormat;
                                        if (numberFormat8 != null) {
                                            substitution = numberFormat8.format(doubleValue4);
                                            Intrinsics.checkNotNullExpressionValue(substitution, "numberFormat!!.format(_value)");
                                            break;
                                        } else {
                                            break;
                                        }
                                    }
                                } else {
                                    substitution = mainValue.value;
                                    break;
                                }
                            // Ordinal 0 copies the raw value without checking it.
                            case 0:
                                substitution = mainValue.value;
                                break;
                        }
                        break;
                    case Amount:
                        switch (mainValue.cast) {
                            case Double:
                                // The converter result is cast to ArrayList and its first entry is
                                // used. Amount and notation are joined with no separator, so
                                // amount 12.5 with notation "X" gives "12.5X". An empty list
                                // throws on get(0), and the substitution then stays empty.
                                CurrencyConverterData currencyConverterData = (CurrencyConverterData) ((ArrayList) CurrencyConverters.buildConverterData(Double.parseDouble(mainValue.value))).get(0);
                                substitution = String.valueOf(currencyConverterData.amount) + currencyConverterData.currencyNotation;
                                break;
                            case Text:
                                substitution = mainValue.value;
                                break;
                        }
                        break;
                    case AmountDollar:
                        switch (mainValue.cast) {
                            case Double:
                                // Only a Double cast is handled here; a Text cast leaves the
                                // placeholder empty.
                                ArrayList<CurrencyConverterData> converterList = (ArrayList) CurrencyConverters.buildConverterData(Double.parseDouble(mainValue.value));
                                // The second converter entry is used when the list has more than
                                // one entry, and a single-entry list leaves the substitution
                                // empty. An empty list throws on get(1), is caught, and also ends
                                // up empty.
                                if (!(converterList.size() == 1)) {
                                    CurrencyConverterData currencyConverterData2 = converterList.get(1);
                                    substitution = String.valueOf(currencyConverterData2.amount) + currencyConverterData2.currencyNotation;
                                    break;
                                } else {
                                    break;
                                }
                        }
                        break;
                    // Each of the three time kinds below passes the raw string to its TimeFormats
                    // helper for a Long cast and copies it for a Text cast. Other casts leave the
                    // substitution empty.
                    case CountDownTimer:
                        switch (mainValue.cast) {
                            case Long:
                                substitution = TimeFormats.countDownTimer(mainValue.value);
                                break;
                            case Text:
                                substitution = mainValue.value;
                                break;
                        }
                        break;
                    case CountDownShort:
                        switch (mainValue.cast) {
                            case Long:
                                substitution = TimeFormats.countDownShort(mainValue.value);
                                break;
                            case Text:
                                substitution = mainValue.value;
                                break;
                        }
                        break;
                    case BeforeTimeShort:
                        switch (mainValue.cast) {
                            case Long:
                                substitution = TimeFormats.beforeTimeShort(mainValue.value);
                                break;
                            case Text:
                                substitution = mainValue.value;
                                break;
                        }
                        break;
                    // Replace types not listed above copy the raw value unchanged, whatever the
                    // cast.
                    default:
                        substitution = mainValue.value;
                        break;
                }
            } catch (TypeCastException e) {
                // Both handlers only print the stack trace. Execution then goes on to the
                // replacement, so every list entry is still processed once and one bad value does
                // not stop the ones after it.
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            // This sits outside the try, so the placeholder is replaced even when formatting
            // failed.
            content = StringUtils.replace(content, replace, substitution);
            i = i2;
        }
        return content;
    }
}
