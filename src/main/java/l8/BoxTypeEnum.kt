package l8

/**
 * The event a reward box belongs to; `eventId` travels in parcels and replies.
 */
enum class BoxTypeEnum(val eventId: String) {
    CommonBox("COMMON_BOX"),
    GoldBox("GOLD_BOX");

    companion object {
        /** An unknown or empty id gives the common box. */
        @JvmStatic
        fun fromEventId(eventId: String?): BoxTypeEnum = values().firstOrNull { it.eventId == eventId } ?: CommonBox
    }
}
