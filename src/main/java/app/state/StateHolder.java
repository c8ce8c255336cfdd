/*
 * Wraps a BehaviorSubject so one value can be read, set and observed: getValue and setValue go
 * straight to the subject, and observers subscribe to the public subject field itself.
 */
package app.state;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * A value that screens read, set and observe: the current value lives in its BehaviorSubject,
 * so a new observer gets it at once and every later setValue.
 */
public final class StateHolder<T> {

    public final BehaviorSubject<T> subject;

    public StateHolder(T initial) {
        // RxJava 3 rejects null, so the initial value and every later value given to setValue must
        // be non-null.
        subject = BehaviorSubject.createDefault(initial);
    }

    public T getValue() {
        return subject.getValue();
    }

    public void setValue(T value) {
        subject.onNext(value);
    }

    @Override
    public String toString() {
        return String.valueOf(getValue());
    }
}
