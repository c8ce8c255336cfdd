package base

/** The app's base screen, under the package some Kotlin screens import it from. */
typealias BaseActivity = app.base.BaseActivity

/** The app's base page, under the package some Kotlin screens import it from. */
typealias BaseFragment = app.base.BaseFragment
