package screens

/** Only [TAG] is read here: FunctionConsumer reads it before running this class's lambda. */
object ScreenTags {
    @JvmField
    val TAG: String = ScreenTags::class.java.simpleName
}
