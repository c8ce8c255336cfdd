package u8

/** The sign-in pages IntroActivity imports from here (their classes live with their handlers). */
typealias EmailAuthFragment = signin.EmailAuthFragment
typealias LoginFragment = app.login.LoginFragment
typealias RegisterFragment = app.login.RegisterFragment
