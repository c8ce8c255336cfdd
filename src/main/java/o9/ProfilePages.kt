package o9

/** The profile pages IntroActivity imports from here. */
typealias DataFragment = app.data.DataFragment
typealias ProfileFragment = profile.ProfileFragment
