package geo.country

/**
 * What a refresh subject asks its screen to do: Refresh re-validates and redraws, Normal is idle.
 */
enum class ActionType {
    Normal,
    Refresh
}
