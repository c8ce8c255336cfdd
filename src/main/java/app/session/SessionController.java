/*
 * Keeps session-wide state in static fields: cached user, point and etc data, each with a
 * StateHolder that is set to Changed after edits, plus one CompositeDisposable for requests in
 * flight. The static initializer subscribes SessionStateHandler to sessionStatus on the Android
 * main thread, so a Refresh action runs startSession and a SignOut action runs clearSession. Each
 * request method builds an ApiResult Single, binds it with an error handler and a success handler,
 * adds the result to the composite and stores it in a static field, which the handler classes read
 * to remove the finished request.
 */
package app.session;

import com.ixsalor.z7.business.user.model.EtcData;
import com.ixsalor.z7.business.user.model.PointData;
import com.ixsalor.z7.business.user.model.UserData;
import com.ixsalor.z7.business.user.model.WalletData;
import com.ixsalor.z7.business.main.model.WalletRateData;

import app.rx.RequestBinder;
import app.startup.ResultMapper;
import app.state.DataChangeType;
import app.config.EndingConfig;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import geo.country.AuthConfirmState;
import geo.country.BooleanEnum;
import logging.Logger2;
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import session.SessionAction;
import single.ApiResult;
import app.state.StateHolder;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;

public final class SessionController {
    /**
     * Set by startSession and read by CancelOnErrorAction and CancelOnSuccessAction; each
     * startSession call replaces the previous reference.
     */
    public static ConsumerSingleObserver sessionDisposable;
    /**
     * Set by updatePushKey; ClearSignOutOnError and ClearSignOutOnSuccess remove it from the
     * composite and null it.
     */
    public static Disposable signOutDisposable;
    /**
     * Set by refreshCountryAge; ClearRefreshOnError and CountryAgeSuccessHandler remove it and
     * then null it.
     */
    public static Disposable refreshDisposable;
    public static final SessionController INSTANCE = new SessionController();
    public static final LinkedHashMap listenerMap;
    /**
     * Holds the requests started by this class until removeDisposable takes them out.
     */
    public static final CompositeDisposable compositeDisposable;
    public static final StateHolder sessionStatus;
    public static final UserData userData;
    public static final StateHolder userState;
    public static final PointData pointData;
    public static final StateHolder pointState;
    public static final EtcData etcData;
    public static final StateHolder etcState;
    public static final StateHolder typeState;
    public static final ArrayList<WalletData> pendingItems;
    public static final LinkedHashMap<String, WalletData> pendingLookup;
    public static final StateHolder accountState;
    public static final ArrayList<WalletRateData> queuedItems;
    public static boolean initialized;

    static {
        String simpleName = SessionController.class.getSimpleName();
        listenerMap = new LinkedHashMap<>();
        CompositeDisposable startupDisposables = new CompositeDisposable();
        compositeDisposable = new CompositeDisposable();
        sessionStatus = new StateHolder(SessionAction.Unknown);
        userData = new UserData();
        DataChangeType none;
        // The same None value seeds userState, pointState, etcState and accountState.
        userState = new StateHolder(none = DataChangeType.None);
        pointData = new PointData();
        pointState = new StateHolder(none);
        etcData = new EtcData();
        etcState = new StateHolder(none);
        typeState = new StateHolder(AuthConfirmState.Dummy);
        pendingItems = new ArrayList<>();
        pendingLookup = new LinkedHashMap<>();
        accountState = new StateHolder(none);
        queuedItems = new ArrayList<>();
        initialized = true;
        Logger2.log(simpleName);
        startupDisposables.clear();
        compositeDisposable.clear();

        // React to session actions on the main thread
        BehaviorSubject subject = sessionStatus.subject;
        // Throws NullPointerException, before any subscription is made, if the holder has no
        // subject.
        Objects.requireNonNull(subject);
        // ObservableHide keeps subscribers from casting back to the subject, and observeOn moves
        // each action to the main thread, so startSession and clearSession run there when a status
        // change triggers them.
        Observable stream = new ObservableHide<>(subject).observeOn(AndroidSchedulers.mainThread());
        SessionStateHandler handler = SessionStateHandler.INSTANCE;
        // The handler is called for each action, so it is passed as the observer's Consumer.
        Consumer consumer = handler::invoke;
        // With ON_ERROR_MISSING, an error from the stream goes to RxJavaPlugins as unhandled
        // instead of reaching the handler.
        LambdaObserver observer = new LambdaObserver<>(consumer, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        stream.subscribe(observer);
        startupDisposables.add(observer);
    }

    // Requests the session data, retrying on failure
    public static void startSession()
    {
        androidx.constraintlayout.core.state.f source = androidx.constraintlayout.core.state.f.x;
        Single single = new ApiResult<>(source);
        RetryFlowableFunction retry = RetryFlowableFunction.INSTANCE;
        // bind takes the error handler before the success handler: the second argument is invoked
        // with a Throwable, the third with the JsonObject reply.
        Disposable response = RequestBinder.bind(single.retryWhen(new ResultMapper(retry, 12)), CancelOnErrorAction.INSTANCE, CancelOnSuccessAction.INSTANCE);
        CompositeDisposable compositeDisposable = SessionController.compositeDisposable;
        Intrinsics.checkNotNullExpressionValue(compositeDisposable, "compositeDisposable");
        compositeDisposable.add(response);
        // The cast requires bind to return a ConsumerSingleObserver; any other Disposable throws
        // ClassCastException after the request is already in the composite.
        sessionDisposable = (ConsumerSingleObserver) response;
    }

    /**
     * Sends the stored push key for the signed-in user, retrying on failure; the request is
     * forgotten when it ends either way.
     */
    public static void updatePushKey()
    {
        Single single = new ApiResult<>(androidx.constraintlayout.core.state.f.y);
        // Retries through RetryFlowableFunctionAlt; either handler then clears signOutDisposable.
        Disposable response = RequestBinder.bind(single.retryWhen(new ResultMapper(RetryFlowableFunctionAlt.INSTANCE, 13)), ClearSignOutOnError.INSTANCE, ClearSignOutOnSuccess.INSTANCE);
        compositeDisposable.add(response);
        signOutDisposable = response;
    }

    /**
     * Asks again for the account's country and age, retrying on failure; the success handler
     * stores them, and either handler forgets the request.
     */
    public static void refreshCountryAge()
    {
        Single single = new ApiResult<>(androidx.constraintlayout.core.state.f.z);
        // Retries through SessionFlowSubscriber; on success, CountryAgeSuccessHandler stores the
        // returned values.
        Disposable response = RequestBinder.bind(single.retryWhen(new ResultMapper(SessionFlowSubscriber.INSTANCE, 14)), ClearRefreshOnError.INSTANCE, CountryAgeSuccessHandler.INSTANCE);
        compositeDisposable.add(response);
        refreshDisposable = response;
    }

    /**
     * Ends the session on the server too; the request takes the token as it is now, so the stored
     * session may be cleared right after. Its end is only logged.
     */
    public static void signOut()
    {
        Single single = new ApiResult<>(androidx.constraintlayout.core.state.f.A);
        // Not kept in a field and not retried: a failure is logged once and the reply is ignored.
        compositeDisposable.add(RequestBinder.bind(single, e -> {
            Logger2.log("signOut failed: " + e);
            return kotlin.Unit.INSTANCE;
        }, reply -> kotlin.Unit.INSTANCE));
    }

    // Resets the cached user, point and etc data after sign-out
    public final void clearSession()
    {
        UserData data = userData;
        data.userCode = "";
        data.nickName = "";
        data.setInviteUserCode(BooleanEnum.True);
        data.profileImg = "";
        BooleanEnum no = BooleanEnum.False;
        data.setHasProfileImg(no);

        StateHolder userState = SessionController.userState;
        DataChangeType changed = DataChangeType.Changed;
        // Each holder is set to Changed only after its fields are reset, so a listener that reads
        // the data on notification sees the cleared values.
        userState.setValue(changed);

        pointData.remainPoint = 0L;
        pointState.setValue(changed);

        EtcData etcData = SessionController.etcData;
        etcData.issueCurrMine = 0;
        etcData.lastAmount = 0.0d;
        etcData.hasSignUpBonus100 = no;
        etcState.setValue(changed);

        // Also calls setEndingAvailable(false) on EndingConfig, the one change here outside the
        // three cached objects and their holders.
        EndingConfig.instance.setEndingAvailable(false);
    }

    public final void removeDisposable(Disposable disposable) {
        // CompositeDisposable.remove rejects null, and the callers may pass a field that is still
        // null; remove also disposes any disposable it finds.
        if (disposable != null) {
            compositeDisposable.remove(disposable);
        }
    }
}
