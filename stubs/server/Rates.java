// Stand-in for the app's backend (see BackendServer): currency values, XCash rates and redeem fees,
// computed per minute from the values and fluctuations in data.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Each currency's value per USD moves inside its fluctuation (percent) on a smooth curve that is
 * the same for every caller at a given minute; XCash per unit of a currency is xcPerUsd divided by
 * that value, and a redeem tier's fee moves the same way around its base fee.
 */
final class Rates {
    static final class Currency {
        String currency_code;
        String currency_symbol = "$";
        double currency_value = 1.0;
        double exchange_fluctuation;
    }

    static final class FeeTier {
        String cd;
        double min;
        double max;
        double fee;
        double fluctuation;
    }

    final long xcPerUsd;
    final List<Currency> currencies;
    final List<FeeTier> feeTiers;

    Rates(long xcPerUsd, List<Currency> currencies, List<FeeTier> feeTiers) {
        this.xcPerUsd = xcPerUsd;
        this.currencies = currencies;
        this.feeTiers = feeTiers;
    }

    Currency currency(String code) {
        for (Currency c : currencies) {
            if (c.currency_code.equals(code)) {
                return c;
            }
        }
        return null;
    }

    /** A value in [-1, 1] for a name at a (fractional) minute, continuous in time. */
    static double wave(String name, double minute) {
        double phase = (name.hashCode() & 0xffff) / 65536.0 * 2 * Math.PI;
        double slow = Math.sin(2 * Math.PI * minute / 720.0 + phase);
        double k = Math.floor(minute / 15.0);
        double t = minute / 15.0 - k;
        double a = noise(name, (long) k);
        double b = noise(name, (long) k + 1);
        double fast = a + (b - a) * (t * t * (3 - 2 * t));
        return 0.6 * slow + 0.4 * fast;
    }

    private static double noise(String name, long step) {
        long h = name.hashCode() * 0x9E3779B97F4A7C15L + step * 0xC2B2AE3D27D4EB4FL;
        h ^= h >>> 31;
        h *= 0xBF58476D1CE4E5B9L;
        h ^= h >>> 29;
        return ((h >>> 11) / (double) (1L << 53)) * 2 - 1;
    }

    /** Units of the currency per USD at the given epoch second. */
    double value(Currency c, double epochSec) {
        return c.currency_value * (1 + c.exchange_fluctuation / 100.0 * wave(c.currency_code, epochSec / 60.0));
    }

    /** XCash for one unit of the currency at the given epoch second. */
    long xcPerUnit(Currency c, long epochSec) {
        return Math.max(1, Math.round(xcPerUsd / value(c, epochSec)));
    }

    double fee(FeeTier tier, long minuteSec) {
        double f = tier.fee * (1 + tier.fluctuation / 100.0 * wave(tier.cd, minuteSec / 60.0));
        return Math.round(f * 100) / 100.0;
    }

    /** The fee tier an amount of USD falls in; max 0 is open-ended. */
    FeeTier tierFor(double usd) {
        FeeTier last = null;
        for (FeeTier t : feeTiers) {
            if (usd >= t.min && (t.max <= 0 || usd < t.max)) {
                return t;
            }
            last = t;
        }
        return last;
    }

    static long minuteOf(long epochSec) {
        return epochSec - Math.floorMod(epochSec, 60);
    }

    JsonObject currencyList(long now) {
        JsonArray items = new JsonArray();
        for (Currency c : currencies) {
            double v = value(c, now);
            double dayAgo = value(c, now - 86400);
            JsonObject o = new JsonObject();
            o.addProperty("currency_code", c.currency_code);
            o.addProperty("currency_value", Math.round(v * 10000) / 10000.0);
            o.addProperty("exchange_fluctuation", Math.round((v - dayAgo) / dayAgo * 10000) / 100.0);
            o.addProperty("currency_symbol", c.currency_symbol);
            items.add(o);
        }
        JsonObject reply = ok();
        reply.add("items", items);
        return reply;
    }

    /**
     * Per minute from now: st (the minute's epoch second) and for each currency its XCash per unit
     * at second 0 (vs) and the 59 steps to seconds 1..59 (vl: deltas, a run of n unchanged seconds
     * written xn, joined by |); then LOTTO, the XCash of a lotto ticket (ticketXc), which does not move.
     */
    JsonObject xcRateMeta(long now, int minutes, long ticketXc) {
        long m0 = minuteOf(now);
        JsonArray it = new JsonArray();
        for (int i = 0; i < minutes; i++) {
            long st = m0 + 60L * i;
            JsonArray ml = new JsonArray();
            for (Currency c : currencies) {
                long[] values = new long[60];
                for (int s = 0; s < 60; s++) {
                    values[s] = xcPerUnit(c, st + s);
                }
                ml.add(slot(c.currency_code, values[0], steps(values)));
            }
            if (ticketXc > 0) {
                ml.add(slot("LOTTO", ticketXc, "x59"));
            }
            JsonObject minute = new JsonObject();
            minute.addProperty("st", st);
            minute.add("ml", ml);
            it.add(minute);
        }
        JsonObject reply = ok();
        reply.add("it", it);
        return reply;
    }

    /** One code's entry of a minute: its value at second 0 (vs) and its steps (vl). */
    static JsonObject slot(String cd, Number vs, String vl) {
        JsonObject o = new JsonObject();
        o.addProperty("cd", cd);
        o.addProperty("vs", vs);
        o.addProperty("vl", vl);
        return o;
    }

    static String steps(long[] values) {
        StringBuilder out = new StringBuilder();
        int same = 0;
        for (int s = 1; s < values.length; s++) {
            long d = values[s] - values[s - 1];
            if (d == 0) {
                same++;
                continue;
            }
            if (same > 0) {
                out.append(out.length() > 0 ? "|" : "").append('x').append(same);
                same = 0;
            }
            out.append(out.length() > 0 ? "|" : "").append(d);
        }
        if (same > 0) {
            out.append(out.length() > 0 ? "|" : "").append('x').append(same);
        }
        return out.toString();
    }

    /**
     * The redeem tiers (rc: code with its USD bounds) and per minute each tier's fee as a fraction
     * (vs, the app shows it times 100 as percent), which holds for the whole minute (vl x59).
     */
    JsonObject redeemFeeMeta(long now, int minutes) {
        JsonArray rc = new JsonArray();
        for (FeeTier t : feeTiers) {
            JsonObject o = new JsonObject();
            o.addProperty("cd", t.cd);
            o.addProperty("max", t.max);
            o.addProperty("min", t.min);
            rc.add(o);
        }
        long m0 = minuteOf(now);
        JsonArray it = new JsonArray();
        for (int i = 0; i < minutes; i++) {
            long st = m0 + 60L * i;
            JsonArray ml = new JsonArray();
            for (FeeTier t : feeTiers) {
                ml.add(slot(t.cd, fee(t, st) / 100.0, "x59"));
            }
            JsonObject minute = new JsonObject();
            minute.addProperty("st", st);
            minute.add("ml", ml);
            it.add(minute);
        }
        JsonObject reply = ok();
        reply.add("rc", rc);
        reply.add("it", it);
        return reply;
    }

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("is_success", true);
        return o;
    }
}
