package app.logging;

import data.DataChangeType;
import logging.Logger2;
import reactive.BehaviorSubject;
import request.RequestQueue;

public final class LoggerHolder {
    /**
     * Always null, since the static block assigns null and the field is final.
     */
    public static final LoggerHolder placeholder;
    public static final RequestQueue logger = new RequestQueue();

    static {
        String simpleName = LoggerHolder.class.getSimpleName();
        new BehaviorSubject(DataChangeType.None);
        new BehaviorSubject(DataChangeType.None);
        Logger2.log(simpleName);
        placeholder = null;
    }
}
