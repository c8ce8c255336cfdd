package l8

/**
 * Kind of a reward box; `codeId` travels in parcels and replies.
 */
enum class BoxEnum(val codeId: String) {
    BoxCommon("COMMON"),
    BoxGold("GOLD");

    companion object {
        /** An unknown or empty code gives the common box. */
        @JvmStatic
        fun fromCodeId(codeId: String?): BoxEnum = values().firstOrNull { it.codeId == codeId } ?: BoxCommon
    }
}
