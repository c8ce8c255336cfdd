package dd

/** The base screens under the package the intro and tutorial screens import them from. */
typealias BaseActivity = app.base.BaseActivity
typealias BaseFragment = app.base.BaseFragment
