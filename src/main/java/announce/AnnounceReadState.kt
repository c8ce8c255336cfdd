package announce

import app.state.StateHolder

/** When the user last read the announcements (epoch ms), for the toolbar's new-notice icon. */
object AnnounceReadState {
    @JvmField
    val lastReadTime = StateHolder<Long>(0L)
}
