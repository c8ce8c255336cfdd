/*
 * Keeps the sign-in flow's process-wide state in statics: a single params map, the contact and
 * code strings, a SignData and a disposable container. Each prepare or build method clears params
 * before filling it, so only the most recent builder's keys survive, and the request must be sent
 * before another builder runs. saveSession writes tokens and credentials into AppPreferences, and
 * populateSavedSignupParams later reads them back. Both sign-out methods end the Firebase and
 * Google sessions and blank those preferences. onDestroy and the static initializer put the
 * strings back to empty rather than null.
 */
package app.signup;

import com.ixsalor.z7.R;
import android.content.Context;

import app.settings.AppPreferences;
import app.settings2.AppSettings;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.ixsalor.z7.business.intro.model.SignData;

import logging.Logger2;

import geo.country.BooleanEnum;

import auth.SignupType;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Holds the signup request parameters and sign data, and handles sign-out
 * for both phone and email flows.
 */
public final class SignInManager {

    /**
     * clear disposes the held subscriptions but keeps the container usable for the next sign-in.
     */
    public static final io.reactivex.rxjava3.disposables.CompositeDisposable tracker = new io.reactivex.rxjava3.disposables.CompositeDisposable();

    // -- Shared mutable state --

    public static final HashMap params = new HashMap();
    /**
     * The methods are instance methods, but all the state they touch is static.
     */
    public static final SignInManager INSTANCE = new SignInManager();
    public static long sessionStartMs;

    /**
     * Set to empty strings in the static initializer, so builders put "" rather than null when
     * nothing was entered.
     */
    public static String mobileNo;
    public static String countryCode;
    public static String userEmail;
    public static String pendingCode;
    public static String lastError;
    /**
     * Assigned only in the static initializer and mutated in place afterwards.
     */
    public static final SignData signData;

    public final void buildSignupRequest(String userEmail, String userPass, SignupType signupType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userEmail, "userEmail");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userPass, "userPass");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(signupType, "signupType");

        // Clearing first stops keys left by another builder, such as mobile_no, from riding along
        // with this request.
        params.clear();
        params.put("user_email", userEmail);
        params.put("user_pass", userPass);

        AppPreferences prefs = AppPreferences.INSTANCE;
        String gId = prefs.getGoogleId();
        params.put("google_id", gId);

        String gUid = prefs.getGoogleUid();
        params.put("google_uid", gUid);

        // signup_cd_id carries the type's code string, while the preferences store its number from
        // getNo.
        String cd = signupType.getCode();
        params.put("signup_cd_id", cd);

        // device_id comes from the preference guid, not from the Google UID put above it.
        String guId = prefs.getGuid();
        params.put("device_id", guId);

        String pushKey = AppSettings.instance.getPushKey();
        params.put("push_key", pushKey);
    }

    public final void buildEmailParams() {
        params.clear();
        // Reads the static userEmail, which must be assigned before this builder runs.
        String email = userEmail;
        params.put("user_email", email);

        AppPreferences prefs = AppPreferences.INSTANCE;
        String gUid = prefs.getGuid();
        params.put("device_id", gUid);
    }

    public final void buildPhoneParams() {
        params.clear();
        // Both values are read at call time, so setCountryCode and setMobileNo must come first.
        String country = countryCode;
        params.put("country_no", country);

        String mobile = mobileNo;
        params.put("mobile_no", mobile);
    }

    public final void populateSavedSignupParams() {
        params.clear();

        AppPreferences prefs = AppPreferences.INSTANCE;
        // Rebuilds the sign-up parameters from what saveSession or sign-out last stored.
        String pwd = prefs.getPassword();
        params.put("user_pass", pwd);

        String gId = prefs.getGoogleId();
        params.put("google_id", gId);

        String gUid = prefs.getGoogleUid();
        params.put("google_uid", gUid);

        int signUpType = prefs.getSignUpType();
        // The saved number is mapped back to a SignupType through sparseArray. getCode is then
        // called on the result without a check, so the stored number must be one that lookup
        // knows.
        SignupType savedType = SignupType.sparseArray.get(signUpType);

        String code = savedType.getCode();
        params.put("signup_cd_id", code);
    }

    /**
     * Same as resetSignData except that email is kept.
     */
    public final void clearSignDataFields() {
        SignData data = signData;
        data.password = "";
        data.nickName = "";
        data.birthDay = 0L;
        data.googleId = "";
        data.googleUid = "";
        data.setSignupTypeEnum(SignupType.Email);
    }

    public final void resetSignData() {
        SignData data = signData;
        data.email = "";
        data.password = "";
        data.nickName = "";
        data.birthDay = 0L;
        data.googleId = "";
        data.googleUid = "";
        data.setSignupTypeEnum(SignupType.Email);
    }

    /**
     * The full sign-out also blanks the saved e-mail and signData.email.
     */
    public final void signOutAndResetAll(Context context) {
        FirebaseAuth.getInstance().b();
        // Google sign-out failures are only printed, so the preferences below are cleared either
        // way.
        try {
            GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(context.getString(R.string.default_web_client_id)).requestEmail().build();
            GoogleSignIn.getClient(context, options).signOut();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        AppPreferences instance = AppPreferences.INSTANCE;
        instance.setAccessToken("");
        instance.setRefreshToken("");
        instance.setCountryNo("");
        instance.setMobileNo("");
        instance.setEmail("");
        instance.setPassword("");
        // The Google ID fields are reset to "N" rather than to an empty string.
        instance.setGoogleId("N");
        instance.setGoogleUid("N");

        // The sign-up type falls back to Email's number, which populateSavedSignupParams maps back
        // to Email.
        SignupType emailType = SignupType.Email;
        int typeNo = emailType.getNo();
        instance.setSignUpType(typeNo);

        resetSignData();
    }

    /**
     * Unlike signOutAndResetAll, the saved e-mail preference and signData.email survive, so the
     * address can be offered again.
     */
    public final void signOutAndReset(Context context) {
        // The null-check message names the parameter "baseActivity".
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "baseActivity");

        FirebaseAuth.getInstance().b();
        try {
            GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(context.getString(R.string.default_web_client_id)).requestEmail().build();
            GoogleSignIn.getClient(context, options).signOut();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        AppPreferences instance = AppPreferences.INSTANCE;
        instance.setAccessToken("");
        instance.setRefreshToken("");
        instance.setCountryNo("");
        instance.setMobileNo("");
        instance.setPassword("");
        instance.setGoogleId("N");
        instance.setGoogleUid("N");

        SignupType emailType = SignupType.Email;
        int typeNo = emailType.getNo();
        instance.setSignUpType(typeNo);

        clearSignDataFields();
    }

    /** The e-mail page's sign-in: the same full set as buildSignupRequest. */
    public final void prepareEmailSignInParams(String userEmail, String userPass, SignupType signupType) {
        // Delegates without changes, so the same keys and preference lookups apply.
        buildSignupRequest(userEmail, userPass, signupType);
    }

    /**
     * The profile form: the nickname and birth date kept in signData (birth_day in epoch
     * milliseconds, 0 when none was given) and the chosen calling code.
     */
    public final void prepareProfileParams() {
        params.clear();
        params.put("user_nm", signData.nickName);
        params.put("birth_day", String.valueOf(signData.birthDay));
        // The static countryCode is read at call time.
        params.put("country_no", countryCode);
    }

    /**
     * Forgets the form state of an earlier sign-in: requests, parameters, sign data and the
     * contact, code and session values.
     */
    public static void onDestroy() {
        // Static, so it resets the shared state for every user of this class at once.
        tracker.clear();
        params.clear();
        INSTANCE.resetSignData();
        mobileNo = "";
        countryCode = "";
        userEmail = "";
        pendingCode = "";
        lastError = "";
        sessionStartMs = 0L;
    }

    /**
     * Keeps the session a sign-in, code or sign-up reply hands out (its access and refresh
     * tokens) with the account's e-mail, password and sign-up type, so the next start goes
     * straight on and the saved sign-up parameters can be rebuilt.
     */
    public final void saveSession(com.google.gson.JsonObject reply, String email, String password, SignupType signupType) {
        AppPreferences prefs = AppPreferences.INSTANCE;
        // A reply without access_token makes get return null and getAsString throw; refresh_token
        // is optional and defaults to "".
        prefs.setAccessToken(reply.get("access_token").getAsString());
        prefs.setRefreshToken(reply.has("refresh_token") ? reply.get("refresh_token").getAsString() : "");
        prefs.setEmail(email);
        prefs.setPassword(password);
        // The type is stored by number so populateSavedSignupParams can map it back.
        prefs.setSignUpType(signupType.getNo());
        signData.email = email;
        signData.password = password;
        signData.setSignupTypeEnum(signupType);
    }

    public final void setCountryCode(String value) {
        // Null is rejected here, keeping the empty-string-or-value rule for these statics.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "<set-?>");
        countryCode = value;
    }

    public final void setMobileNo(String value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "<set-?>");
        mobileNo = value;
    }

    static {
        // The simple class name is logged once the initializer finishes.
        String cls = SignInManager.class.getSimpleName();

        // Two subjects seeded with False are built here; neither is kept.
        BooleanEnum defaultValue = BooleanEnum.False;
        ReentrantReadWriteLock firstLock = new ReentrantReadWriteLock();
        ((ReadWriteLock) firstLock).readLock();
        ((ReadWriteLock) firstLock).writeLock();
        new AtomicReference<>(new Object[0]);
        AtomicReference firstValue = new AtomicReference<>();
        new AtomicReference<>();
        Objects.requireNonNull(defaultValue, "defaultValue is null");
        firstValue.lazySet(defaultValue);
        ReentrantReadWriteLock secondLock = new ReentrantReadWriteLock();
        ((ReadWriteLock) secondLock).readLock();
        ((ReadWriteLock) secondLock).writeLock();
        new AtomicReference<>(new Object[0]);
        AtomicReference secondValue = new AtomicReference<>();
        new AtomicReference<>();
        Objects.requireNonNull(defaultValue, "defaultValue is null");
        secondValue.lazySet(defaultValue);

        // signData must exist before resetSignData on the next lines writes its fields.
        signData = new SignData();
        Logger2.log(cls);
        INSTANCE.resetSignData();
        // Starting with empty strings means the builders never put null values into params.
        mobileNo = "";
        countryCode = "";
        userEmail = "";
        pendingCode = "";
        lastError = "";
    }
}
