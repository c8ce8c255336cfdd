/*
 * Holds process-wide static state for the home list. ItemListParser refills items and may raise
 * updateFlag. Both that class and CallEndingErrorHandler remove pendingSubscription from
 * subscriptions and reset it when a request ends.
 */
package app.home2;

import app.state.StateHolder;

import logging.Logger2;

import java.util.ArrayList;

import l8.HomeItem;
import java.util.HashMap;

import geo.country.BooleanEnum;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.state.DataChangeType;

public final class HomeCache {
    public static final HomeCache instance;
    public static final ArrayList buffer;
    public static final StateHolder state;
    /**
     * Starts as False. ItemListParser sets it to True when the first new item's key is greater
     * than the old first key.
     */
    public static BooleanEnum updateFlag;
    public static final CompositeDisposable subscriptions = new CompositeDisposable();
    public static final ArrayList<HomeItem> items = new ArrayList();
    public static Disposable pendingSubscription = null;

    static {
        HomeCache homeCache = new HomeCache();
        instance = homeCache;
        String simpleName = HomeCache.class.getSimpleName();
        new HashMap();
        ArrayList arrayList = new ArrayList<>();
        buffer = arrayList;
        state = new StateHolder<>(DataChangeType.None);
        Logger2.log(simpleName);
        arrayList.clear();
        updateFlag = BooleanEnum.False;
    }
}
