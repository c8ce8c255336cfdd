// Stand-in for the app's backend (see BackendServer): accounts, sign-in codes, wallets, XCash,
// exchanges, redeems, histories, lotto, notices and ads, kept in memory and seeded from data.json.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

/**
 * The backend's state and one handler per request path. Paths that act for a user find the account
 * by its access token; a refused request throws Refused with the status and message to send.
 */
public final class Backend {
    static final int PAGE = 20;

    static final class Refused extends RuntimeException {
        final int status;

        Refused(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static final class Account {
        String user_id;
        String user_code;
        String user_email;
        String user_pass = "";
        String user_nm = "";
        String profile_img = "";
        String profile_gradient_type = "";
        String access_token = "";
        String refresh_token = "";
        String device_id = "";
        String push_key = "";
        String signup_cd_id = "";
        String google_id = "N";
        String google_uid = "N";
        String country_code = "US";
        String country_no = "";
        String mobile_no = "";
        String pool_id = "";
        boolean is_auth_confirm;
        boolean is_invite_user_code;
        boolean has_cycle_auto = true;
        boolean tutorial_rewarded;
        int has_bonus_t;
        int birth_year;
        int birth_month;
        int birth_days;
        long xc_amount;
        long exchange_to_next_dt;
        Map<String, Double> wallets = new LinkedHashMap<>();
        final Set<Long> seenInformation = new HashSet<>();
    }

    /** One XCash or wallet movement of a user. */
    static final class History {
        String user_history_no;
        String user_code;
        String x_cash_type_cd;
        long x_cash_amount;
        String currency_code = "";
        double result_amount;
        boolean is_plus;
        long reg_dt;
        /** A queued exchange is credited to the wallet at this time. */
        transient long pendingUntil;
    }

    static final class Redeem {
        String user_exchange_no;
        String user_code;
        String name;
        String paypal = "";
        String exchange_tp_cd_id = "";
        long amount;
        String currency_code;
        double amount_sub;
        String currency_code_sub = "USD";
        double fee_rate;
        long reg_dt;
    }

    static final class Code {
        String code;
        String compare_key;
        long valid_until_ms;
        boolean verified;
    }

    static final class Data {
        long xc_per_usd = 1000000;
        List<String> signup_codes = new ArrayList<>();
        JsonObject settings = new JsonObject();
        List<Account> accounts = new ArrayList<>();
        List<Rates.Currency> currencies = new ArrayList<>();
        List<Rates.FeeTier> redeem_fees = new ArrayList<>();
        List<History> histories = new ArrayList<>();
        List<Redeem> redeems = new ArrayList<>();
        Lotto.Config lotto = new Lotto.Config();
        JsonArray lotto_tickets = new JsonArray();
        JsonArray information = new JsonArray();
        JsonArray notices = new JsonArray();
        JsonArray main_notices = new JsonArray();
        JsonArray feed = new JsonArray();
        JsonArray ad_positions = new JsonArray();
        JsonObject ad_items = new JsonObject();
        JsonObject house_ads = new JsonObject();
        JsonObject ad_lists = new JsonObject();
        JsonArray languages = new JsonArray();
        long code_valid_sec = 600;
        long exchange_interval_sec = 600;
        long redeem_done_sec = 259200;
        long amount_min = 10;
        long cycle_sec = 86400;
        long signup_bonus_xc;
    }

    final Data data;
    final Rates rates;
    final Lotto lotto;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Code> emailCodes = new LinkedHashMap<>();
    private final Map<String, Code> mobileCodes = new LinkedHashMap<>();
    private long lastHistoryNo;
    private long lastRedeemNo;
    /** The e-mail and SMS codes the server would have sent, newest last. */
    public final List<String> outbox = new ArrayList<>();

    private Backend(Data data) {
        this.data = data;
        this.rates = new Rates(data.xc_per_usd, data.currencies, data.redeem_fees);
        this.lotto = new Lotto(data.lotto, this::payPrize);
        long now = now();
        for (History h : data.histories) {
            if (h.reg_dt <= 0) {
                h.reg_dt = now + h.reg_dt;
            }
            lastHistoryNo = Math.max(lastHistoryNo, Long.parseLong(h.user_history_no));
        }
        for (Redeem r : data.redeems) {
            if (r.reg_dt <= 0) {
                r.reg_dt = now + r.reg_dt;
            }
            lastRedeemNo = Math.max(lastRedeemNo, Long.parseLong(r.user_exchange_no));
        }
        // seeded tickets name their round relative to the open one: 0 is open, -1 the last drawn
        for (JsonElement e : data.lotto_tickets) {
            JsonObject t = e.getAsJsonObject();
            long k = lotto.currentRound(now) + t.get("round").getAsLong();
            int[] numbers = null;
            if (t.has("numbers")) {
                JsonArray n = t.getAsJsonArray("numbers");
                numbers = new int[6];
                for (int i = 0; i < 6; i++) {
                    numbers[i] = n.get(i).getAsInt();
                }
            }
            lotto.issue(k, t.get("user_code").getAsString(), lotto.drawTime(k - 1), numbers);
        }
    }

    public static Backend load(String file) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
        return new Backend(new Gson().fromJson(text, Data.class));
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    synchronized JsonObject handle(String path, Map<String, String> form, String token) {
        long now = now();
        lotto.settle(now);
        switch (path) {
            case "user/info": return userInfo(user(token), now);
            case "user/country": return countryAge(user(token));
            case "user/push-key": return pushKey(user(token), form);
            case "user/tutorial-reward": return tutorialReward(user(token), now);
            case "user/invite-code": return inviteCode(user(token), form, now);
            case "auth/sign-in": return signIn(form, now);
            case "auth/code": return sendEmailCode(required(form, "user_email"), now);
            case "auth/verify": return verifyEmailCode(form, now);
            case "auth/sign-up": return signUp(form, now);
            case "auth/password": return changePassword(token, form);
            case "auth/sign-out": return signOut(token);
            case "user/profile": return profile(user(token), form);
            case "user/mobile": return sendMobileCode(user(token), form, now);
            case "user/mobile/auth": return confirmMobile(user(token), form, now);
            case "currency/list": return rates.currencyList(now);
            case "rate/xc": return rates.xcRateMeta(now, Math.max(1, intOf(form, "minutes", 3)), data.lotto.ticket_xc);
            case "rate/redeem-fee": return rates.redeemFeeMeta(now, 3);
            case "wallet/history": return walletHistory(user(token), form, now);
            case "exchange": return exchange(user(token), form, now);
            case "exchange/history": return exchangeHistory(user(token), form, now);
            case "exchange/status": return exchangeStatus(intOf(form, "page", 1));
            case "redeem": return redeem(user(token), form, now);
            case "redeem/history": return redeemHistory(user(token), form, now);
            case "lotto/info": return lottoInfo(now);
            case "lotto/mine": return myTickets(user(token), form, now);
            case "lotto/history": return drawingHistory(form, now);
            case "lotto/winners": return winners(form, now);
            case "notice/main": return mainNotices(now);
            case "notice/list": return page(data.notices, intOf(form, "page", 1), 10);
            case "notice/item": return notice(intOf(form, "notice_no", 0));
            case "feed/list": return items(data.feed);
            case "ad/positions": return items(data.ad_positions);
            case "ad/house/items": return adItems(required(form, "ad_tp_cd_id"));
            case "ad/house": return copy(data.house_ads);
            case "ad/list": return copy(data.ad_lists);
            case "lang/meta": return languageMeta();
            case "lang/strings": return languageStrings(form.getOrDefault("lang_code", ""));
            default: throw new Refused(404, "no such request: " + path);
        }
    }

    // ---- helpers

    Account user(String token) {
        for (Account a : data.accounts) {
            if (!token.isEmpty() && token.equals(a.access_token)) {
                return a;
            }
        }
        throw new Refused(401, "Please sign in again.");
    }

    /** What the server keeps of the account with that e-mail (null for none), as JSON. */
    public synchronized JsonObject account(String email) {
        Account a = byEmail(email);
        return a == null ? null : new Gson().toJsonTree(a).getAsJsonObject();
    }

    Account byEmail(String email) {
        for (Account a : data.accounts) {
            if (a.user_email.equalsIgnoreCase(email)) {
                return a;
            }
        }
        return null;
    }

    Account byCode(String userCode) {
        for (Account a : data.accounts) {
            if (a.user_code.equals(userCode)) {
                return a;
            }
        }
        return null;
    }

    static String required(Map<String, String> form, String key) {
        String v = form.get(key);
        if (v == null || v.trim().isEmpty()) {
            throw new Refused(400, "Missing " + key + ".");
        }
        return v.trim();
    }

    static int intOf(Map<String, String> form, String key, int fallback) {
        try {
            return Integer.parseInt(form.getOrDefault(key, "").trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static long longOf(Map<String, String> form, String key, long fallback) {
        try {
            return Long.parseLong(form.getOrDefault(key, "").trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    JsonElement setting(String key) {
        return data.settings.get(key);
    }

    long settingLong(String key, long fallback) {
        JsonElement e = setting(key);
        return e != null ? e.getAsLong() : fallback;
    }

    static JsonObject copy(JsonObject o) {
        JsonObject reply = o.deepCopy();
        reply.addProperty("is_success", true);
        return reply;
    }

    static JsonObject items(JsonArray items) {
        JsonObject reply = Rates.ok();
        reply.add("items", items.deepCopy());
        return reply;
    }

    static JsonObject page(JsonArray all, int page, int size) {
        JsonArray items = new JsonArray();
        int from = Math.max(0, (page - 1) * size);
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            items.add(all.get(i).deepCopy());
        }
        JsonObject reply = Rates.ok();
        reply.add("items", items);
        reply.addProperty("is_last", from + size >= all.size());
        return reply;
    }

    String newCode(int digits) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            s.append(random.nextInt(10));
        }
        return s.toString();
    }

    Code issueCode(Map<String, Code> codes, String key, String to, long now) {
        Code c = new Code();
        c.code = newCode(6);
        c.compare_key = UUID.randomUUID().toString();
        c.valid_until_ms = (now + data.code_valid_sec) * 1000;
        codes.put(key, c);
        String line = "code for " + to + ": " + c.code;
        outbox.add(line);
        BackendServer.LOG.info(line);
        return c;
    }

    static Code check(Map<String, Code> codes, String key, String auth, String compareKey, long now) {
        Code c = codes.get(key);
        if (c == null || (compareKey != null && !compareKey.isEmpty() && !compareKey.equals(c.compare_key))) {
            throw new Refused(400, "Request a new code.");
        }
        if (now * 1000 > c.valid_until_ms) {
            throw new Refused(400, "The code has expired. Request a new code.");
        }
        if (!c.code.equals(auth)) {
            throw new Refused(400, "The code is wrong.");
        }
        return c;
    }

    JsonObject tokens(Account a) {
        a.access_token = UUID.randomUUID().toString();
        a.refresh_token = UUID.randomUUID().toString();
        JsonObject reply = Rates.ok();
        reply.addProperty("is_new_user", false);
        reply.addProperty("user_id", a.user_id);
        reply.addProperty("user_code", a.user_code);
        reply.addProperty("user_email", a.user_email);
        reply.addProperty("access_token", a.access_token);
        reply.addProperty("refresh_token", a.refresh_token);
        reply.addProperty("access_token_expired_dt", now() + 86400L * 30);
        reply.addProperty("signup_cd_id", a.signup_cd_id);
        return reply;
    }

    History record(Account a, String type, long xc, String currency, double result, boolean plus, long now) {
        History h = new History();
        h.user_history_no = String.format("%020d", ++lastHistoryNo);
        h.user_code = a.user_code;
        h.x_cash_type_cd = type;
        h.x_cash_amount = xc;
        h.currency_code = currency;
        h.result_amount = result;
        h.is_plus = plus;
        h.reg_dt = now;
        data.histories.add(h);
        return h;
    }

    /** Queued exchanges whose time has come are credited to their wallets. */
    void creditDue(Account a, long now) {
        for (History h : data.histories) {
            if (h.pendingUntil > 0 && h.pendingUntil <= now && h.user_code.equals(a.user_code)) {
                a.wallets.merge(h.currency_code, h.result_amount, Double::sum);
                h.pendingUntil = 0;
            }
        }
    }

    void payPrize(String userCode, long xc, Lotto.Round round, Lotto.Ticket ticket) {
        Account a = byCode(userCode);
        if (a != null) {
            a.xc_amount += xc;
            record(a, "LOTTO", xc, "", xc, true, lotto.drawTime(round.k));
        }
    }

    static String age(Account a) {
        if (a.birth_year <= 0) {
            return "";
        }
        Calendar today = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        int age = today.get(Calendar.YEAR) - a.birth_year;
        if (a.birth_month * 100 + a.birth_days > (today.get(Calendar.MONTH) + 1) * 100 + today.get(Calendar.DAY_OF_MONTH)) {
            age--;
        }
        return String.valueOf(age);
    }

    // ---- session

    JsonObject userInfo(Account a, long now) {
        creditDue(a, now);
        JsonObject reply = Rates.ok();
        for (Map.Entry<String, JsonElement> e : data.settings.entrySet()) {
            reply.add(e.getKey(), e.getValue().deepCopy());
        }
        JsonObject user = new JsonObject();
        user.addProperty("user_code", a.user_code);
        user.addProperty("user_nm", a.user_nm);
        user.addProperty("is_invite_user_code", a.is_invite_user_code);
        user.addProperty("profile_img", a.profile_img);
        user.addProperty("has_profile_img", !a.profile_img.isEmpty());
        user.addProperty("profile_gradient_type", a.profile_gradient_type);
        reply.add("user_info", user);
        reply.addProperty("xc_amount", a.xc_amount);

        JsonArray wallets = new JsonArray();
        for (Map.Entry<String, Double> w : a.wallets.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("currency_code", w.getKey());
            o.addProperty("remain_amount", w.getValue());
            wallets.add(o);
        }
        reply.add("wallet_list", wallets);

        long open = lotto.currentRound(now);
        int mine = 0;
        for (Lotto.Ticket t : lotto.round(open).tickets) {
            if (t.user_code.equals(a.user_code)) {
                mine++;
            }
        }
        Lotto.Round last = lotto.rounds.get(open - 1);
        long lastAmount = 0;
        if (last != null) {
            for (Lotto.Ticket t : last.tickets) {
                if (t.user_code.equals(a.user_code)) {
                    lastAmount += t.prize;
                }
            }
        }
        JsonObject etc = new JsonObject();
        etc.addProperty("issue_mine", mine);
        etc.addProperty("last_amount", lastAmount);
        etc.addProperty("amount_min", data.amount_min);
        etc.addProperty("has_bonus_t", a.has_bonus_t);
        etc.addProperty("is_calc_finish", last == null || last.calculated);
        etc.addProperty("notice_no", data.notices.size() > 0 ? data.notices.get(0).getAsJsonObject().get("notice_no").getAsLong() : 0);
        reply.add("etc_info", etc);

        reply.addProperty("is_auth_confirm", a.is_auth_confirm);
        long cycle = data.cycle_sec;
        reply.addProperty("cycle_dt_end", (Math.floorDiv(now, cycle) + 1) * cycle);
        reply.addProperty("has_cycle_auto", a.has_cycle_auto);
        reply.addProperty("exchange_to_next_dt", Math.max(a.exchange_to_next_dt, now));
        boolean enable = now >= a.exchange_to_next_dt && a.xc_amount >= settingLong("xc_exchange_min", 0);
        reply.addProperty("is_enable_exchange", enable ? "Y" : "N");
        reply.addProperty("is_last_amount_xc_version", data.lotto.prize_in_xc);
        reply.addProperty("age", age(a));
        reply.addProperty("country_code", a.country_code);
        reply.addProperty("pool_id", a.pool_id);

        // each information message is shown to a user once
        for (JsonElement e : data.information) {
            JsonObject info = e.getAsJsonObject();
            long no = info.get("info_no").getAsLong();
            if (a.seenInformation.add(no)) {
                JsonObject shown = info.deepCopy();
                shown.remove("info_no");
                reply.add("information", shown);
                break;
            }
        }
        return reply;
    }

    JsonObject countryAge(Account a) {
        JsonObject reply = Rates.ok();
        reply.addProperty("country_code", a.country_code);
        reply.addProperty("age", age(a));
        return reply;
    }

    JsonObject pushKey(Account a, Map<String, String> form) {
        a.push_key = required(form, "push_key");
        return Rates.ok();
    }

    JsonObject tutorialReward(Account a, long now) {
        if (a.tutorial_rewarded) {
            throw new Refused(409, "The tutorial reward was already given.");
        }
        a.tutorial_rewarded = true;
        return credit(a, "TUTORIAL", settingLong("xc_amount_tutorial", 1000), now);
    }

    /** Adds a reward to the account's XCash and its history; the reply's xc_amount tells it. */
    private JsonObject credit(Account a, String kind, long reward, long now) {
        a.xc_amount += reward;
        record(a, kind, reward, "", reward, true, now);
        JsonObject reply = Rates.ok();
        reply.addProperty("xc_amount", reward);
        return reply;
    }

    /**
     * The friend's code an account enters once (while is_invite_user_code): the account gets the
     * invite reward (xc_amount_invite), which the reply's xc_amount tells.
     */
    JsonObject inviteCode(Account a, Map<String, String> form, long now) {
        if (!a.is_invite_user_code) {
            throw new Refused(409, "A friend's code was already entered.");
        }
        String code = form.getOrDefault("invite_user_code", "").trim();
        if (code.isEmpty()) {
            throw new Refused(400, "Enter your friend's code.");
        }
        Account friend = byCode(code);
        if (friend == null || friend == a) {
            throw new Refused(400, "No friend has this code.");
        }
        a.is_invite_user_code = false;
        return credit(a, "INVITE", settingLong("xc_amount_invite", 10000), now);
    }

    // ---- languages

    /** Every language the app can show: its codes, the version of its texts, the default one. */
    JsonObject languageMeta() {
        JsonArray items = new JsonArray();
        for (JsonElement e : data.languages) {
            JsonObject language = e.getAsJsonObject().deepCopy();
            language.remove("strings");
            items.add(language);
        }
        JsonObject reply = Rates.ok();
        reply.add("items", items);
        return reply;
    }

    /** One language with its texts by key; an unknown code gets the default language. */
    JsonObject languageStrings(String langCode) {
        JsonObject found = null;
        JsonObject fallback = null;
        for (JsonElement e : data.languages) {
            JsonObject language = e.getAsJsonObject();
            if (language.get("lang_code").getAsString().equals(langCode)) {
                found = language;
            }
            if (language.has("is_default") && language.get("is_default").getAsBoolean()) {
                fallback = language;
            }
        }
        JsonObject language = found != null ? found : fallback;
        if (language == null) {
            throw new Refused(404, "There is no language " + langCode + ".");
        }
        return copy(language);
    }

    // ---- sign-in

    void checkSignupCode(Map<String, String> form) {
        String cd = form.getOrDefault("signup_cd_id", "");
        if (!data.signup_codes.isEmpty() && !cd.isEmpty() && !data.signup_codes.contains(cd)) {
            throw new Refused(400, "Unknown sign-up type " + cd + ".");
        }
    }

    JsonObject signIn(Map<String, String> form, long now) {
        checkSignupCode(form);
        String email = required(form, "user_email");
        Account a = byEmail(email);
        if (a == null) {
            // a new e-mail: the code that confirms it goes out, and sign-up follows
            JsonObject reply = sendEmailCode(email, now);
            reply.addProperty("is_new_user", true);
            return reply;
        }
        if (!a.user_pass.equals(form.getOrDefault("user_pass", ""))) {
            throw new Refused(401, "The e-mail or password is wrong.");
        }
        a.device_id = form.getOrDefault("device_id", a.device_id);
        a.push_key = form.getOrDefault("push_key", a.push_key);
        return tokens(a);
    }

    JsonObject sendEmailCode(String email, long now) {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Refused(400, "Enter a valid e-mail address.");
        }
        Code c = issueCode(emailCodes, email.toLowerCase(), email, now);
        JsonObject reply = Rates.ok();
        reply.addProperty("user_email", email);
        reply.addProperty("compare_key", c.compare_key);
        reply.addProperty("valid_key", c.valid_until_ms);
        return reply;
    }

    /** A right code signs an existing account in; for a new e-mail it allows sign-up. */
    JsonObject verifyEmailCode(Map<String, String> form, long now) {
        String email = required(form, "user_email");
        Code c = check(emailCodes, email.toLowerCase(), required(form, "auth"), form.get("compare_key"), now);
        c.verified = true;
        Account a = byEmail(email);
        if (a != null) {
            emailCodes.remove(email.toLowerCase());
            a.device_id = form.getOrDefault("device_id", a.device_id);
            return tokens(a);
        }
        JsonObject reply = Rates.ok();
        reply.addProperty("is_new_user", true);
        reply.addProperty("compare_key", c.compare_key);
        reply.addProperty("valid_key", c.valid_until_ms);
        return reply;
    }

    JsonObject signUp(Map<String, String> form, long now) {
        String email = required(form, "user_email");
        if (byEmail(email) != null) {
            throw new Refused(409, "This e-mail already has an account.");
        }
        String pass = required(form, "user_pass");
        if (pass.length() < 6) {
            throw new Refused(400, "The password needs at least 6 characters.");
        }
        check(emailCodes, email.toLowerCase(), required(form, "auth"), form.get("compare_key"), now);
        emailCodes.remove(email.toLowerCase());
        Account a = new Account();
        int n = data.accounts.size() + 1;
        a.user_id = "u" + (1000 + n);
        a.user_code = String.format("U%07d", 1000 + n);
        a.user_email = email;
        a.user_pass = pass;
        a.user_nm = email.substring(0, email.indexOf('@'));
        a.device_id = form.getOrDefault("device_id", "");
        a.signup_cd_id = data.signup_codes.isEmpty() ? "" : data.signup_codes.get(0);
        a.has_bonus_t = 1;
        a.is_invite_user_code = true;
        long bonus = data.signup_bonus_xc;
        a.xc_amount = bonus;
        data.accounts.add(a);
        if (bonus > 0) {
            record(a, "SIGNUP_BONUS", bonus, "", bonus, true, now);
        }
        return tokens(a);
    }

    /**
     * The signed-in account's new password is the user_pass of the sign-up parameters the app
     * saved; a Google account has none.
     */
    JsonObject changePassword(String token, Map<String, String> form) {
        checkSignupCode(form);
        Account a = user(token);
        if (!"N".equals(a.google_id) && !a.google_id.isEmpty()) {
            throw new Refused(400, "A Google account has no password.");
        }
        String pass = required(form, "user_pass");
        if (pass.length() < 6) {
            throw new Refused(400, "The password needs at least 6 characters.");
        }
        a.user_pass = pass;
        return tokens(a);
    }

    /** The token is forgotten: it signs nobody in any more. */
    JsonObject signOut(String token) {
        Account a = user(token);
        a.access_token = "";
        a.refresh_token = "";
        return Rates.ok();
    }

    /** user_nm, the birth date as birth_year/birth_month/birth_days or birth_day (yyyyMMdd or epoch ms), country_no. */
    JsonObject profile(Account a, Map<String, String> form) {
        String name = form.getOrDefault("user_nm", a.user_nm).trim();
        if (name.isEmpty()) {
            throw new Refused(400, "Enter a nickname.");
        }
        int y = intOf(form, "birth_year", 0);
        int m = intOf(form, "birth_month", 0);
        int d = intOf(form, "birth_days", 0);
        String birthDay = form.getOrDefault("birth_day", "").trim();
        if (y == 0 && birthDay.matches("\\d{8}")) {
            y = Integer.parseInt(birthDay.substring(0, 4));
            m = Integer.parseInt(birthDay.substring(4, 6));
            d = Integer.parseInt(birthDay.substring(6, 8));
        } else if (y == 0 && birthDay.matches("-?\\d{9,}")) {
            Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            c.setTimeInMillis(Long.parseLong(birthDay));
            y = c.get(Calendar.YEAR);
            m = c.get(Calendar.MONTH) + 1;
            d = c.get(Calendar.DAY_OF_MONTH);
        }
        if (y != 0) {
            if (m < 1 || m > 12 || d < 1 || d > 31 || y < 1900) {
                throw new Refused(400, "Enter a valid birth date.");
            }
            a.birth_year = y;
            a.birth_month = m;
            a.birth_days = d;
        }
        a.user_nm = name;
        String countryNo = form.getOrDefault("country_no", "").trim();
        if (!countryNo.isEmpty()) {
            a.country_no = countryNo;
        }
        if (form.containsKey("profile_gradient_type")) {
            a.profile_gradient_type = form.get("profile_gradient_type");
        }
        JsonObject reply = Rates.ok();
        reply.addProperty("user_nm", a.user_nm);
        reply.addProperty("birth_year", a.birth_year);
        reply.addProperty("birth_month", a.birth_month);
        reply.addProperty("birth_days", a.birth_days);
        return reply;
    }

    JsonObject sendMobileCode(Account a, Map<String, String> form, long now) {
        String country = required(form, "country_no");
        String mobile = required(form, "mobile_no").replaceAll("[\\s-]", "");
        if (!mobile.matches("\\d{6,15}")) {
            throw new Refused(400, "Enter a valid mobile number.");
        }
        issueCode(mobileCodes, a.user_code + ":" + country + mobile, "+" + country + " " + mobile, now);
        return Rates.ok();
    }

    JsonObject confirmMobile(Account a, Map<String, String> form, long now) {
        String country = required(form, "country_no");
        String mobile = required(form, "mobile_no").replaceAll("[\\s-]", "");
        check(mobileCodes, a.user_code + ":" + country + mobile, required(form, "auth"), null, now);
        mobileCodes.remove(a.user_code + ":" + country + mobile);
        a.country_no = country;
        a.mobile_no = mobile;
        a.is_auth_confirm = true;
        JsonObject reply = Rates.ok();
        reply.addProperty("country_no", country);
        reply.addProperty("mobile_no", mobile);
        return reply;
    }

    // ---- wallets and exchanges

    JsonObject walletHistory(Account a, Map<String, String> form, long now) {
        creditDue(a, now);
        String code = required(form, "currency_code");
        String cursor = form.getOrDefault("user_history_no", "99999999999999999999");
        Rates.Currency currency = rates.currency(code);
        JsonArray items = new JsonArray();
        boolean more = false;
        for (int i = data.histories.size() - 1; i >= 0; i--) {
            History h = data.histories.get(i);
            if (!h.user_code.equals(a.user_code) || !code.equals(h.currency_code) || h.pendingUntil > 0 || !before(h.user_history_no, cursor)) {
                continue;
            }
            if (items.size() == PAGE) {
                more = true;
                break;
            }
            JsonObject o = new JsonObject();
            o.addProperty("user_history_no", h.user_history_no);
            o.addProperty("currency_code", code);
            o.addProperty("currency_symbol", currency != null ? currency.currency_symbol : "");
            o.addProperty("x_cash_amount", h.x_cash_amount);
            o.addProperty("result_amount", h.result_amount);
            o.addProperty("is_plus", !"REDEEM".equals(h.x_cash_type_cd));
            o.addProperty("reg_dt", h.reg_dt);
            items.add(o);
        }
        double remain = a.wallets.getOrDefault(code, 0.0);
        JsonObject reply = Rates.ok();
        reply.add("items", items);
        reply.addProperty("is_last", !more);
        reply.addProperty("remain_amount", remain);
        reply.addProperty("remain_amount_usd", currency != null ? remain / rates.value(currency, now) : 0);
        return reply;
    }

    /** 20-digit numbers compare as text. */
    static boolean before(String no, String cursor) {
        return String.format("%20s", no).compareTo(String.format("%20s", cursor)) < 0;
    }

    /**
     * XCash into a currency at this second's rate. Inside the exchange interval the exchange is
     * queued and credited when the interval ends. Every ticket_xc of XCash issues a lotto ticket.
     */
    JsonObject exchange(Account a, Map<String, String> form, long now) {
        String code = required(form, "currency_code");
        Rates.Currency currency = rates.currency(code);
        if ("LOTTO".equals(code)) {
            return exchangeForTickets(a, form, now);
        }
        if (currency == null) {
            throw new Refused(400, "Unknown currency " + code + ".");
        }
        long xc = longOf(form, "x_cash_amount", 0);
        long min = settingLong("xc_exchange_min", 1);
        long max = settingLong("xc_exchange_max", Long.MAX_VALUE);
        if (xc < min || xc > max) {
            throw new Refused(400, "Exchange between " + min + " and " + max + " XCash.");
        }
        if (xc > a.xc_amount) {
            throw new Refused(400, "Not enough XCash.");
        }
        long perUnit = rates.xcPerUnit(currency, now);
        // Rounded half up to the cent from the same quotient as the exchange page's "You receive".
        double amount = new BigDecimal(xc / (double) perUnit).setScale(2, RoundingMode.HALF_UP).doubleValue();
        a.xc_amount -= xc;
        History h = record(a, "EXCHANGE", xc, code, amount, false, now);
        boolean now_ = now >= a.exchange_to_next_dt;
        if (now_) {
            a.wallets.merge(code, amount, Double::sum);
            a.exchange_to_next_dt = now + data.exchange_interval_sec;
        } else {
            h.pendingUntil = a.exchange_to_next_dt;
        }
        long tickets = data.lotto.ticket_xc > 0 ? xc / data.lotto.ticket_xc : 0;
        long open = lotto.currentRound(now);
        for (long i = 0; i < tickets; i++) {
            lotto.issue(open, a.user_code, now, null);
        }
        JsonObject reply = Rates.ok();
        reply.addProperty("reg_dt", now);
        reply.addProperty("issue_cnt", tickets);
        reply.addProperty("x_cash_amount", xc);
        reply.addProperty("x_cash_remain", a.xc_amount);
        reply.addProperty("is_same", now_);
        reply.addProperty("currency_amount", amount);
        reply.addProperty("currency_code", code);
        return reply;
    }

    /** XCash into lotto tickets of the open round: one ticket for every ticket_xc, nothing to a wallet. */
    JsonObject exchangeForTickets(Account a, Map<String, String> form, long now) {
        long xc = longOf(form, "x_cash_amount", 0);
        long min = settingLong("xc_exchange_min", 1);
        long max = settingLong("xc_exchange_max", Long.MAX_VALUE);
        if (xc < min || xc > max) {
            throw new Refused(400, "Exchange between " + min + " and " + max + " XCash.");
        }
        if (xc > a.xc_amount) {
            throw new Refused(400, "Not enough XCash.");
        }
        long tickets = data.lotto.ticket_xc > 0 ? xc / data.lotto.ticket_xc : 0;
        if (tickets == 0) {
            throw new Refused(400, "Less than one ticket's XCash.");
        }
        long spent = tickets * data.lotto.ticket_xc;
        a.xc_amount -= spent;
        record(a, "EXCHANGE", spent, "LOTTO", tickets, false, now);
        long open = lotto.currentRound(now);
        for (long i = 0; i < tickets; i++) {
            lotto.issue(open, a.user_code, now, null);
        }
        JsonObject reply = Rates.ok();
        reply.addProperty("reg_dt", now);
        reply.addProperty("issue_cnt", tickets);
        reply.addProperty("x_cash_amount", spent);
        reply.addProperty("x_cash_remain", a.xc_amount);
        reply.addProperty("is_same", true);
        reply.addProperty("currency_amount", (double) tickets);
        reply.addProperty("currency_code", "LOTTO");
        return reply;
    }

    /** The account's exchanges newest first after the cursor; unless is_all, only the listed type or currency codes. */
    JsonObject exchangeHistory(Account a, Map<String, String> form, long now) {
        String cursor = form.getOrDefault("user_history_no", "99999999999999999999");
        boolean all = Boolean.parseBoolean(form.getOrDefault("is_all", "true"));
        Set<String> codes = new HashSet<>();
        for (String c : form.getOrDefault("currency_codes", "").split(",")) {
            if (!c.trim().isEmpty()) {
                codes.add(c.trim());
            }
        }
        JsonArray items = new JsonArray();
        boolean more = false;
        for (int i = data.histories.size() - 1; i >= 0; i--) {
            History h = data.histories.get(i);
            if (!h.user_code.equals(a.user_code) || !"EXCHANGE".equals(h.x_cash_type_cd) || !before(h.user_history_no, cursor)) {
                continue;
            }
            if (!all && !codes.contains(h.currency_code) && !codes.contains(h.x_cash_type_cd)) {
                continue;
            }
            if (items.size() == PAGE) {
                more = true;
                break;
            }
            JsonObject o = new JsonObject();
            o.addProperty("user_history_no", h.user_history_no);
            o.addProperty("x_cash_type_cd", h.x_cash_type_cd);
            o.addProperty("x_cash_amount", h.x_cash_amount);
            o.addProperty("currency_code", h.currency_code);
            o.addProperty("result_amount", h.result_amount);
            o.addProperty("is_plus", h.is_plus);
            o.addProperty("is_pending", h.pendingUntil > now);
            o.addProperty("reg_dt", h.reg_dt);
            items.add(o);
        }
        JsonObject reply = Rates.ok();
        reply.add("items", items);
        reply.addProperty("is_last", !more);
        return reply;
    }

    /** Everybody's latest exchanges, a page at a time. */
    JsonObject exchangeStatus(int page) {
        List<History> exchanges = new ArrayList<>();
        for (int i = data.histories.size() - 1; i >= 0; i--) {
            if ("EXCHANGE".equals(data.histories.get(i).x_cash_type_cd)) {
                exchanges.add(data.histories.get(i));
            }
        }
        JsonArray items = new JsonArray();
        int from = Math.max(0, (page - 1) * PAGE);
        for (int i = from; i < Math.min(exchanges.size(), from + PAGE); i++) {
            History h = exchanges.get(i);
            Account a = byCode(h.user_code);
            JsonObject o = new JsonObject();
            o.addProperty("name", a != null ? a.user_nm : "");
            o.addProperty("user_profile_img", a != null ? a.profile_img : "");
            o.addProperty("profile_gradient_type", a != null ? a.profile_gradient_type : "");
            o.addProperty("reg_dt", h.reg_dt);
            o.addProperty("currency_code", h.currency_code);
            o.addProperty("value", h.result_amount);
            o.addProperty("x_cash_amount", h.x_cash_amount);
            items.add(o);
        }
        JsonObject reply = Rates.ok();
        reply.add("items", items);
        reply.addProperty("is_last", from + PAGE >= exchanges.size());
        return reply;
    }

    // ---- redeems

    /**
     * Pays a wallet amount out: within the wallet's balance and the redeem bounds (USD), to a
     * PayPal account or a bank (SWIFT); the fee of the amount's tier at this minute is kept back.
     */
    JsonObject redeem(Account a, Map<String, String> form, long now) {
        String code = required(form, "currency_code");
        Rates.Currency currency = rates.currency(code);
        if (currency == null) {
            throw new Refused(400, "Unknown currency " + code + ".");
        }
        long amount = longOf(form, "amount", 0);
        double balance = a.wallets.getOrDefault(code, 0.0);
        if (amount <= 0 || amount > balance) {
            throw new Refused(400, "The amount is more than the wallet holds.");
        }
        String name = required(form, "signature");
        String paypal = form.getOrDefault("paypal", "").trim();
        String swift = form.getOrDefault("swift_code", "").trim();
        if (paypal.isEmpty() && swift.isEmpty()) {
            throw new Refused(400, "Enter a PayPal account or a bank.");
        }
        if (!paypal.isEmpty() && swift.isEmpty() && !paypal.contains("@")) {
            throw new Refused(400, "Enter the e-mail of the PayPal account.");
        }
        double usd = amount / rates.value(currency, now);
        double min = settingLong("redeem_min", 0);
        double max = settingLong("redeem_max", Long.MAX_VALUE);
        if (usd < min || usd > max) {
            throw new Refused(400, "Redeem between " + (long) min + " and " + (long) max + " USD.");
        }
        Rates.FeeTier tier = rates.tierFor(usd);
        double fee = tier != null ? rates.fee(tier, Rates.minuteOf(now)) : 0;
        String resultCode = swift.isEmpty() ? "USD" : code;
        double result = resultCode.equals(code) ? amount : Math.round(usd * 100) / 100.0;
        double real = Math.floor(result * (100 - fee)) / 100.0;

        a.wallets.put(code, balance - amount);
        Redeem r = new Redeem();
        r.user_exchange_no = String.format("%020d", ++lastRedeemNo);
        r.user_code = a.user_code;
        r.name = name;
        r.paypal = swift.isEmpty() ? paypal : swift;
        r.exchange_tp_cd_id = form.getOrDefault("exchange_tp_cd_id", "");
        r.amount = amount;
        r.currency_code = code;
        r.amount_sub = real;
        r.currency_code_sub = resultCode;
        r.fee_rate = fee;
        r.reg_dt = now;
        data.redeems.add(r);
        record(a, "REDEEM", 0, code, amount, false, now);

        JsonObject reply = Rates.ok();
        reply.addProperty("user_exchange_no", r.user_exchange_no);
        reply.addProperty("expected_dt", now + data.redeem_done_sec);
        reply.addProperty("amount", amount);
        reply.addProperty("currency_code", code);
        reply.addProperty("is_same_currency_code", resultCode.equals(code) ? "Y" : "N");
        reply.addProperty("currency_code_result", resultCode);
        reply.addProperty("amount_result", result);
        reply.addProperty("amount_result_real", real);
        reply.addProperty("fee_rate", fee);
        reply.addProperty("reg_dt", now);
        reply.addProperty("exchange_tp_cd_id", r.exchange_tp_cd_id);
        return reply;
    }

    /** A redeem is REQUEST at first, PROGRESS after a third of its time, DONE when paid out. */
    String status(Redeem r, long now) {
        long age = now - r.reg_dt;
        return age >= data.redeem_done_sec ? "DONE" : age >= data.redeem_done_sec / 3 ? "PROGRESS" : "REQUEST";
    }

    JsonObject redeemHistory(Account a, Map<String, String> form, long now) {
        int page = intOf(form, "page", 1);
        boolean all = Boolean.parseBoolean(form.getOrDefault("is_all", "true"));
        Set<String> codes = new HashSet<>();
        for (String c : form.getOrDefault("currency_codes", "").split(",")) {
            if (!c.trim().isEmpty()) {
                codes.add(c.trim());
            }
        }
        List<Redeem> mine = new ArrayList<>();
        for (int i = data.redeems.size() - 1; i >= 0; i--) {
            Redeem r = data.redeems.get(i);
            if (r.user_code.equals(a.user_code) && (all || codes.contains(r.currency_code))) {
                mine.add(r);
            }
        }
        JsonArray items = new JsonArray();
        int from = Math.max(0, (page - 1) * PAGE);
        for (int i = from; i < Math.min(mine.size(), from + PAGE); i++) {
            Redeem r = mine.get(i);
            String status = status(r, now);
            JsonObject o = new JsonObject();
            o.addProperty("user_exchange_no", r.user_exchange_no);
            o.addProperty("reg_dt", r.reg_dt);
            o.addProperty("name", r.name);
            o.addProperty("exchange_status", status);
            o.addProperty("paypal", r.paypal);
            o.addProperty("amount", r.amount);
            o.addProperty("currency_code", r.currency_code);
            o.addProperty("amount_sub", r.amount_sub);
            o.addProperty("currency_code_sub", r.currency_code_sub);
            o.addProperty("exchange_dt", "DONE".equals(status) ? r.reg_dt + data.redeem_done_sec : 0);
            items.add(o);
        }
        JsonObject reply = Rates.ok();
        reply.add("items", items);
        reply.addProperty("is_last", from + PAGE >= mine.size());
        return reply;
    }

    // ---- lotto

    /** A later round starts with what the open round carries so far. */
    void roundInfo(JsonObject o, long k, long open) {
        long dt = lotto.drawTime(k);
        Lotto.Round r = lotto.rounds.get(k);
        long forward = r != null ? r.forwardIn : lotto.round(open).forwardIn;
        o.addProperty("lotto_dt", dt);
        o.addProperty("lotto_time", k);
        o.addProperty("lotto_dt_last", lotto.drawTime(k - 1));
        o.addProperty("amount_total", r != null ? lotto.pool(r) : forward);
        o.addProperty("amount_forward", forward);
    }

    JsonObject lottoInfo(long now) {
        long open = lotto.currentRound(now);
        JsonObject reply = Rates.ok();
        roundInfo(reply, open, open);
        reply.addProperty("issue_no", open);
        JsonArray items = new JsonArray();
        for (long k = open + 1; k <= open + 2; k++) {
            JsonObject o = new JsonObject();
            roundInfo(o, k, open);
            items.add(o);
        }
        reply.add("items", items);
        reply.addProperty("xc_to_lotto_amount", data.lotto.ticket_xc);
        return reply;
    }

    /** A prize as the app shows it: XCash, or (when prizes are not in XCash) its USD value. */
    Number prizeAmount(long xc) {
        return data.lotto.prize_in_xc ? (Number) xc : (Number) (xc / (double) rates.xcPerUsd);
    }

    JsonObject ticket(Lotto.Round r, Lotto.Ticket t) {
        JsonObject o = new JsonObject();
        o.addProperty("user_issue_dtl_no", t.user_issue_dtl_no);
        for (int i = 0; i < 5; i++) {
            o.addProperty("lotto_" + (i + 1), t.balls[i]);
            o.addProperty("is_lotto_" + (i + 1), Lotto.ballKind(r, t.balls[i]));
        }
        o.addProperty("lotto_b", t.lotto_b);
        o.addProperty("is_lotto_b", r.calculated && t.lotto_b == r.bonus ? 2 : 0);
        o.addProperty("prize_result", prizeAmount(t.prize));
        o.addProperty("lotto_rank", r.calculated ? t.rank : 12);
        o.addProperty("reg_dt", t.reg_dt);
        return o;
    }

    void drawInfo(JsonObject o, Lotto.Round r) {
        long dt = lotto.drawTime(r.k);
        o.addProperty("issue_no", r.k);
        o.addProperty("lotto_time", r.k);
        o.addProperty("lotto_dt", dt);
        o.addProperty("is_calc_finish", r.calculated);
        for (int i = 0; i < 5; i++) {
            o.addProperty("lotto_" + (i + 1), r.calculated ? r.balls[i] : 0);
        }
        o.addProperty("lotto_b", r.calculated ? r.bonus : 0);
    }

    /** The user's tickets of a round (issue_no; 0 or less: the open one), in issue order after the cursor. */
    JsonObject myTickets(Account a, Map<String, String> form, long now) {
        long k = longOf(form, "issue_no", 0);
        if (k <= 0) {
            k = lotto.currentRound(now);
        }
        String cursor = form.getOrDefault("user_issue_dtl_no", "");
        Lotto.Round r = lotto.round(k);
        JsonArray items = new JsonArray();
        boolean more = false;
        for (Lotto.Ticket t : r.tickets) {
            if (!t.user_code.equals(a.user_code) || !before(cursor, t.user_issue_dtl_no)) {
                continue;
            }
            if (items.size() == PAGE) {
                more = true;
                break;
            }
            items.add(ticket(r, t));
        }
        JsonObject reply = Rates.ok();
        drawInfo(reply, r);
        reply.add("items", items);
        reply.addProperty("is_last", !more);
        return reply;
    }

    /** The drawn round a form names (lotto_time; 0 or less: the last drawn); refused until it is drawn. */
    Lotto.Round drawnRound(Map<String, String> form, long now) {
        long k = longOf(form, "lotto_time", 0);
        Lotto.Round r = lotto.rounds.get(k > 0 ? k : lotto.currentRound(now) - 1);
        if (r == null || !r.calculated) {
            throw new Refused(404, "This draw has no result yet.");
        }
        return r;
    }

    /**
     * A drawn round (lotto_time; 0 or less: the last drawn) for one user: the draw, the user's
     * totals, and the user's tickets ordered by rank (drop-outs last) then issue number, from
     * (lotto_rank, cursor) on; another user's drop-outs are not listed.
     */
    JsonObject drawingHistory(Map<String, String> form, long now) {
        Lotto.Round r = drawnRound(form, now);
        String userCode = form.getOrDefault("user_code", "");
        boolean isMine = Boolean.parseBoolean(form.getOrDefault("is_mine", "false"));
        int fromRank = intOf(form, "lotto_rank", 1);
        String cursor = form.getOrDefault("user_issue_dtl_no", "");
        List<Lotto.Ticket> tickets = new ArrayList<>();
        long prizeTotal = 0;
        int prizeCount = 0;
        int issued = 0;
        for (Lotto.Ticket t : r.tickets) {
            if (!t.user_code.equals(userCode)) {
                continue;
            }
            issued++;
            if (t.rank > 0) {
                prizeTotal += t.prize;
                prizeCount++;
            }
            if (isMine || t.rank > 0) {
                tickets.add(t);
            }
        }
        tickets.sort((x, y) -> {
            int rx = x.rank == 0 ? 99 : x.rank;
            int ry = y.rank == 0 ? 99 : y.rank;
            return rx != ry ? Integer.compare(rx, ry) : x.user_issue_dtl_no.compareTo(y.user_issue_dtl_no);
        });
        int from = fromRank <= 0 ? 99 : fromRank;
        JsonArray items = new JsonArray();
        boolean more = false;
        for (Lotto.Ticket t : tickets) {
            int rank = t.rank == 0 ? 99 : t.rank;
            if (rank < from || (rank == from && !cursor.isEmpty() && !before(cursor, t.user_issue_dtl_no))) {
                continue;
            }
            if (items.size() == PAGE) {
                more = true;
                break;
            }
            items.add(ticket(r, t));
        }
        JsonObject reply = Rates.ok();
        drawInfo(reply, r);
        reply.addProperty("is_xc_version", data.lotto.prize_in_xc);
        reply.addProperty("total_prize_amt", prizeAmount(prizeTotal));
        reply.addProperty("total_issue", issued);
        reply.addProperty("total_prize_cnt", prizeCount);
        reply.add("items", items);
        reply.addProperty("is_last", !more);
        return reply;
    }

    /**
     * The prize winners of a drawn round (lotto_time; 0 or less: the last drawn), a page at a
     * time: each winner once, with the sum of their prizes and their best rank, the biggest sum
     * first (rank = place in that order).
     */
    JsonObject winners(Map<String, String> form, long now) {
        Lotto.Round r = drawnRound(form, now);
        Map<String, long[]> byUser = new LinkedHashMap<>();
        for (Lotto.Ticket t : r.tickets) {
            if (t.rank > 0) {
                long[] sum = byUser.computeIfAbsent(t.user_code, c -> new long[] {0, 99});
                sum[0] += t.prize;
                sum[1] = Math.min(sum[1], t.rank);
            }
        }
        List<Map.Entry<String, long[]>> order = new ArrayList<>(byUser.entrySet());
        order.sort((x, y) -> Long.compare(y.getValue()[0], x.getValue()[0]));
        JsonArray all = new JsonArray();
        for (int i = 0; i < order.size(); i++) {
            Account a = byCode(order.get(i).getKey());
            JsonObject o = new JsonObject();
            o.addProperty("rank", i + 1);
            o.addProperty("user_code", order.get(i).getKey());
            o.addProperty("name", a != null ? a.user_nm : "");
            o.addProperty("user_country_cd", a != null ? a.country_code : "");
            o.addProperty("user_profile_img", a != null ? a.profile_img : "");
            o.addProperty("profile_gradient_type", a != null ? a.profile_gradient_type : "");
            o.addProperty("amount", prizeAmount(order.get(i).getValue()[0]));
            o.addProperty("user_lotto_rank_no", order.get(i).getValue()[1]);
            all.add(o);
        }
        JsonObject reply = page(all, intOf(form, "page", 1), PAGE);
        drawInfo(reply, r);
        reply.addProperty("is_xc_version", data.lotto.prize_in_xc);
        return reply;
    }

    // ---- notices and ads

    /** Main notices whose start_dt/end_dt window (epoch seconds, 0: open) holds now. */
    JsonObject mainNotices(long now) {
        JsonArray items = new JsonArray();
        for (JsonElement e : data.main_notices) {
            JsonObject n = e.getAsJsonObject();
            long start = n.has("start_dt") ? n.get("start_dt").getAsLong() : 0;
            long end = n.has("end_dt") ? n.get("end_dt").getAsLong() : 0;
            if (now >= start && (end == 0 || now < end)) {
                JsonObject o = n.deepCopy();
                o.remove("start_dt");
                o.remove("end_dt");
                items.add(o);
            }
        }
        return items(items);
    }

    JsonObject notice(int no) {
        for (JsonElement e : data.notices) {
            if (e.getAsJsonObject().get("notice_no").getAsInt() == no) {
                JsonObject reply = e.getAsJsonObject().deepCopy();
                reply.addProperty("is_success", true);
                return reply;
            }
        }
        throw new Refused(404, "No such notice.");
    }

    JsonObject adItems(String position) {
        JsonElement items = data.ad_items.get(position);
        if (items == null) {
            throw new Refused(404, "No ads for " + position + ".");
        }
        return items(items.getAsJsonArray());
    }
}
