package app.rx

// The app's classes under the package some screens import them from.

typealias SchedulerProvider = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
