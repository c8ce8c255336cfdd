/*
 * Retrofit builds the calls from these annotations. Each method posts to its path below the base
 * URL chosen in AdApi and returns a Call that the request sources enqueue. @FormUrlEncoded methods
 * send their @Field and @FieldMap values as a form body; the others carry no form fields.
 */
package app.api;

import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The backend's requests. Every reply is a JSON object with is_success; an error reply carries
 * {"message"} (see HttpErrorMapper). The signed-in user travels in the headers (ApiHeaders).
 */
public interface ApiService {
    // session

    @POST("user/info")
    Call<JsonObject> getUserInfo();

    @POST("user/country")
    Call<JsonObject> getCountryAge();

    /**
     * A null push key is left out of the form, so the request then goes without push_key.
     */
    @FormUrlEncoded
    @POST("user/push-key")
    Call<JsonObject> updatePushKey(@Field("push_key") String pushKey);

    @POST("user/tutorial-reward")
    Call<JsonObject> getTutorialReward();

    /** The friend's invite code the user enters once; the reply's xc_amount is the reward. */
    @FormUrlEncoded
    @POST("user/invite-code")
    Call<JsonObject> registerInviteCode(@Field("invite_user_code") String inviteUserCode);

    // sign-in and sign-up; the form is SignInManager.params

    @FormUrlEncoded
    @POST("auth/sign-in")
    Call<JsonObject> signIn(@FieldMap Map<String, String> form);

    @FormUrlEncoded
    @POST("auth/code")
    Call<JsonObject> sendEmailCode(@FieldMap Map<String, String> form);

    @FormUrlEncoded
    @POST("auth/verify")
    Call<JsonObject> verifyEmailCode(@FieldMap Map<String, String> form);

    @FormUrlEncoded
    @POST("auth/sign-up")
    Call<JsonObject> signUp(@FieldMap Map<String, String> form);

    /**
     * The saved sign-up parameters of the signed-in account: their user_pass becomes its password
     * (the password page saves the new one first); new tokens come back.
     */
    @FormUrlEncoded
    @POST("auth/password")
    Call<JsonObject> changePassword(@FieldMap Map<String, String> form);

    /** The session of that token ends (the token is passed as it is when the request is made). */
    @POST("auth/sign-out")
    Call<JsonObject> signOut(@Header("Authorization") String authorization);

    /**
     * Posts the same shared map as the sign-up steps, so it carries whatever fields
     * SignInManager.params holds when the call is made.
     */
    @FormUrlEncoded
    @POST("user/profile")
    Call<JsonObject> updateProfile(@FieldMap Map<String, String> form);

    @FormUrlEncoded
    @POST("user/mobile")
    Call<JsonObject> sendMobileCode(@FieldMap Map<String, String> form);

    @FormUrlEncoded
    @POST("user/mobile/auth")
    Call<JsonObject> confirmMobile(@FieldMap Map<String, String> form);

    // the texts of the app's languages

    @POST("lang/meta")
    Call<JsonObject> getLanguageMeta();

    /**
     * A null language code is left out of the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("lang/strings")
    Call<JsonObject> getLanguage(@Field("lang_code") String langCode);

    // currency, rates and wallets

    @POST("currency/list")
    Call<JsonObject> getCurrencyList();

    /**
     * Same path as fetchRate; this one sends no minutes field, while fetchRate does.
     */
    @POST("rate/xc")
    Call<JsonObject> getXcRateMeta();

    /** The XC rate meta of the given number of minutes from now. */
    @FormUrlEncoded
    @POST("rate/xc")
    Call<JsonObject> fetchRate(@Field("minutes") int minutes);

    @POST("rate/redeem-fee")
    Call<JsonObject> getXcToCurrencyRate();

    /**
     * Both fields are strings; a null one is left out of the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("wallet/history")
    Call<JsonObject> getXcDetailList(@Field("currency_code") String currencyCode, @Field("user_history_no") String userHistoryNo);

    @FormUrlEncoded
    @POST("exchange")
    Call<JsonObject> exchange(@Field("currency_code") String currencyCode, @Field("x_cash_amount") long xCashAmount);

    /**
     * is_all goes as true or false. XCashHistoryRequest passes the three values it was built with.
     */
    @FormUrlEncoded
    @POST("exchange/history")
    Call<JsonObject> getExchangeHistory(@Field("user_history_no") String userHistoryNo, @Field("is_all") boolean isAll, @Field("currency_codes") String currencyCodes);

    @FormUrlEncoded
    @POST("exchange/status")
    Call<JsonObject> getExchangeStatus(@Field("page") int page);

    /**
     * The redeem form is taken whole from the map; a null key or value is rejected, as for the
     * sign-in forms.
     */
    @FormUrlEncoded
    @POST("redeem")
    Call<JsonObject> redeem(@FieldMap Map<String, String> form);

    @FormUrlEncoded
    @POST("redeem/history")
    Call<JsonObject> getRedeemHistory(@Field("page") int page, @Field("is_all") boolean isAll, @Field("currency_codes") String currencyCodes);

    // lotto

    @POST("lotto/info")
    Call<JsonObject> getLottoInfo();

    /**
     * issue_no always goes; a null user_issue_dtl_no is left out, so the server then gets issue_no
     * alone.
     */
    @FormUrlEncoded
    @POST("lotto/mine")
    Call<JsonObject> getMyStatusDrawing(@Field("issue_no") int issueNumber, @Field("user_issue_dtl_no") String lastDetailNo);

    /**
     * The three number and boolean fields always go; the two strings are left out when null.
     */
    @FormUrlEncoded
    @POST("lotto/history")
    Call<JsonObject> getStatusDrawingHistoryByUserCode(@Field("lotto_time") int lottoTime, @Field("user_issue_dtl_no") String detailNo, @Field("user_code") String userCode, @Field("is_mine") boolean isMine, @Field("lotto_rank") int lottoRank);

    @FormUrlEncoded
    @POST("lotto/winners")
    Call<JsonObject> getPrizeWinners(@Field("lotto_time") int lottoTime, @Field("page") int page);

    // notices and feed

    @POST("notice/main")
    Call<JsonObject> getMainNotices();

    /**
     * These calls page by page number, as getExchangeStatus and getRedeemHistory do; the wallet
     * and exchange histories go by a history number instead.
     */
    @FormUrlEncoded
    @POST("notice/list")
    Call<JsonObject> fetchPage(@Field("page") int page);

    @FormUrlEncoded
    @POST("notice/item")
    Call<JsonObject> fetchItem(@Field("notice_no") int noticeNo);

    @POST("feed/list")
    Call<JsonObject> getFeed();

    // ads

    @POST("ad/positions")
    Call<JsonObject> getHomeAdPositions();

    @FormUrlEncoded
    @POST("ad/house/items")
    Call<JsonObject> getAdTpCd(@Field("ad_tp_cd_id") String adTpCdId);

    /**
     * fetchHouseAds and fetchAdRequest each send one int version, to different paths.
     */
    @FormUrlEncoded
    @POST("ad/house")
    Call<JsonObject> fetchHouseAds(@Field("version") int version);

    @FormUrlEncoded
    @POST("ad/list")
    Call<JsonObject> fetchAdRequest(@Field("version") int version);
}
