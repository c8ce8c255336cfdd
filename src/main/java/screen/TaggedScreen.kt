package screen

/** Only [TAG] is read here: CallbackWrapper reads it before running this screen's lambda. */
class TaggedScreen {
    companion object {
        @JvmField
        val TAG: String = TaggedScreen::class.java.simpleName
    }
}
