/*
 * Class loading takes the class's simple name, creates two BehaviorSubjects seeded with
 * DataChangeType.None without storing them, passes the name to Logger2.log and leaves placeholder
 * null.
 */
package app.logging;

import app.state.DataChangeType;
import logging.Logger2;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class LoggerHolder {
    public static final LoggerHolder placeholder;
    public static final CompositeDisposable logger = new CompositeDisposable();

    static {
        String simpleName = LoggerHolder.class.getSimpleName();
        BehaviorSubject.createDefault(DataChangeType.None);
        BehaviorSubject.createDefault(DataChangeType.None);
        Logger2.log(simpleName);
        placeholder = null;
    }
}
