package geo.country

/**
 * Whether the signed-in account has confirmed its e-mail (user info's is_auth_confirm); Dummy
 * until the first answer arrives.
 */
enum class AuthConfirmState {
    Dummy,
    True,
    False
}
