/*
 * Gives every screen shared state holders that its pages write and the screen observes, plus
 * helpers for the layout, the action bar, swapping pages, dialogs and a loading spinner. onCreate
 * reads the bundle that replaceActivity passes on and subscribes to the title holder, so a page's
 * setTitle reaches the action bar. setContentLayout must run before pages are moved in, because
 * moveTo and the slide need R.id.page_container and the action bar needs R.id.toolbar. At most one
 * confirm dialog and one loading dialog exist at a time. Both are dismissed in onDestroy, together
 * with every subscription.
 */
package app.base

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.settings2.AppSettings
import app.state.StateHolder
import app.ui.ads.AdFragment
import com.ixsalor.z7.R
import com.ixsalor.z7.helper.service.LottoService
import geo.country.BooleanEnum
import io.reactivex.rxjava3.disposables.CompositeDisposable
import lotto.callbacks.EndingMoreLoadListener
import text.StringResolver

/**
 * Base of the app's screens. A screen shows its pages (fragments) in the view R.id.page_container
 * of its layout and its action bar on the Toolbar R.id.toolbar. Pages are asked for by id through
 * [currentPage]; the screen records the page it shows in [pageStateHolder].
 */
open class BaseActivity : AppCompatActivity() {

    /** The page the screen is asked to show (a page or layout id); the screen observes it. */
    @JvmField
    val currentPage = StateHolder(0)

    /** The page the screen shows now, so that asking for it again does not rebuild it. */
    @JvmField
    val pageStateHolder = StateHolder(0)

    /** The page to go back to from the one shown. */
    @JvmField
    val returnPage = StateHolder(0)

    /** The string id of the action bar's title. */
    @JvmField
    val titleSubject = StateHolder(0)

    /** True for the white action bar, False for the navy one (see [refreshActionBar]). */
    @JvmField
    val isToolbarWhite = StateHolder(BooleanEnum.True)

    // What a page tells its host screen about itself when it is made; each page sets the ones that
    // concern it. A screen acts on those it has a part for (MenuActivity: loadingSubject and
    // isBackButtonEnabled); the others are kept for whoever reads them.

    /** False while the page shown was opened from another page of the screen (a sub page). */
    @JvmField
    val isTopLevel = StateHolder(BooleanEnum.True)

    /** True once a sub page of a page is open (the redeem form of the redeem page). */
    @JvmField
    val subPageState = StateHolder(BooleanEnum.False)

    /** True while the redeem page is made and shown. */
    @JvmField
    val fragmentFlag = StateHolder(BooleanEnum.False)

    /** Whether the page shown shows the user's country flag (the random-box page does). */
    @JvmField
    val countryFlag = StateHolder(BooleanEnum.False)

    /** Whether the page shown is drawn over the screen's background (the exchange status is). */
    @JvmField
    val showBackground = StateHolder(BooleanEnum.False)

    /** True while a page waits for its content: the screen shows its loading dialog meanwhile. */
    @JvmField
    val loadingSubject = StateHolder(BooleanEnum.False)

    /** Whether the page shown has a menu of its own (the redeem result sets True, the exchange history False). */
    @JvmField
    val menu = StateHolder(BooleanEnum.False)

    /** Whether the action bar shows its up button. */
    @JvmField
    val isBackButtonEnabled = StateHolder(BooleanEnum.True)

    /** The bundle a screen hands on to its pages and to the screens it opens. */
    var args: Bundle = Bundle()

    /** The screen's subscriptions; disposed with the screen. */
    val disposables = CompositeDisposable()

    /** The dialog shown now, if any. */
    var dialog: Dialog? = null

    /**
     * The loading dialog is kept apart from dialog, so a confirm dialog and the spinner can show
     * at the same time and close separately.
     */
    private var loading: Dialog? = null
    /**
     * View lookups by id for the current layout; setContentLayout empties it because the old
     * layout's views are gone once the layout is swapped.
     */
    private val viewCache = HashMap<Int, View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pages and the screens opened later share this bundle; without the extra, args stays the
        // empty Bundle it started as.
        intent?.extras?.getBundle(Bundle::class.java.simpleName)?.let { args = it }
        // Each title id a page sets replaces the action bar title; 0 is skipped, so the holder's
        // initial 0 leaves the title alone. The subscription sits in disposables, so onDestroy
        // ends it.
        disposables.add(titleSubject.subject.subscribe { id ->
            if (id != 0) supportActionBar?.title = StringResolver.resolve(this, id, getString(id))
        })
        // The random box's ending screens (LottoService) ask for the popup ad with its arguments; the
        // load of its ad is told to the service.
        if (intent?.getIntExtra(javaClass.simpleName, 0) == R.layout.fragment_ad) {
            // Reached only when replaceActivity opened this runtime class with
            // R.layout.fragment_ad, since the extra's key is the class's simple name; a launch
            // without that extra reads 0 and skips this.
            setContentLayout(R.layout.layout_base)
            // The popup gets the same args bundle; with no LottoService running, its loadListener
            // stays null.
            moveTo(AdFragment().also { popup ->
                popup.arguments = args
                popup.loadListener = LottoService.running?.let { EndingMoreLoadListener(it) }
            })
        }
    }

    override fun onDestroy() {
        // Both dialogs are dismissed before super.onDestroy, so none stays up on a window that is
        // going away. Disposing the composite, rather than clearing it, means anything added later
        // is disposed at once.
        closePopup()
        hideProgress()
        disposables.dispose()
        super.onDestroy()
    }

    /** Shows the layout and takes its Toolbar, if it has one, as the action bar. */
    fun setContentLayout(layoutId: Int) {
        setContentView(layoutId)
        viewCache.clear()
        // A layout without R.id.toolbar sets no support action bar, and refreshActionBar then only
        // rebuilds the options menu.
        findViewById<Toolbar>(R.id.toolbar)?.let { setSupportActionBar(it) }
        refreshActionBar()
    }

    /** Styles the action bar white or navy after [isToolbarWhite] and rebuilds its menu. */
    open fun refreshActionBar() {
        // isToolbarWhite is read only here, not observed, so the colours change only when this
        // runs.
        findViewById<Toolbar>(R.id.toolbar)?.let { toolbar ->
            val white = isToolbarWhite.value == BooleanEnum.True
            // The white bar gets NAVY title text and the NAVY bar gets white text, so the title
            // stays readable on either.
            toolbar.setBackgroundColor(if (white) Color.WHITE else NAVY)
            toolbar.setTitleTextColor(if (white) NAVY else Color.WHITE)
        }
        // Makes the options menu be built again, so it can follow the page now shown.
        invalidateOptionsMenu()
    }

    fun setStatusBarColor(color: String) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as a
        // hex colour without the leading #.
        window.statusBarColor = Color.parseColor(color)
    }

    /** Shows the up button in the action bar. */
    fun enableNavigation() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    fun disableNavigation() {
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow acts like the back key; every other item goes to the default handling.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /** Looks a view up once and keeps it. */
    open fun findCachedView(id: Int): View? =
        viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }

    /** Shows the fragment as the screen's page, in place of the one shown. */
    fun moveTo(fragment: Fragment) {
        // commitAllowingStateLoss lets the swap run even after the activity has saved its state,
        // where commit would throw; a swap made then may be missing if the screen is later
        // restored.
        supportFragmentManager.beginTransaction()
            .replace(R.id.page_container, fragment)
            .commitAllowingStateLoss()
    }

    /** Slides the page area in from the right, as when going forward. */
    fun showNextPage() = slidePage(1)

    /** Slides the page area in from the left, as when going back. */
    fun showPreviousPage() = slidePage(-1)

    private fun slidePage(direction: Int) {
        findViewById<View>(R.id.page_container)?.let { page ->
            page.animate().cancel()
            // The page starts one width off screen in the given direction. With a container 1080
            // pixels wide, 1 puts it at x=1080 and -1 at x=-1080, and it then slides to 0 over
            // PAGE_SLIDE_MS. A running slide was cancelled first, so a second call starts over.
            // Before layout the width is 0 and nothing visibly moves.
            page.translationX = direction * page.width.toFloat()
            page.animate().translationX(0f).setDuration(PAGE_SLIDE_MS).start()
        }
    }

    /** Opens another screen on the page [layoutId]: the page id goes under the target's simple name. */
    open fun replaceActivity(layoutId: Int, cls: Class<*>) {
        // CLEAR_TOP with SINGLE_TOP reuses an instance of cls already in the task and removes the
        // screens above it; that instance gets the intent in onNewIntent, not onCreate. The page
        // id and args go under the keys that onCreate reads.
        startActivity(Intent(this, cls)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .putExtra(cls.simpleName, layoutId)
            .putExtra(Bundle::class.java.simpleName, args))
    }

    /** Opens the address in the browser. */
    open fun openWebView(url: String) {
        // Uri.parse does not check the address, and startActivity throws ActivityNotFoundException
        // if no app can open it.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Remembers when the app was installed, the first time a screen asks. */
    fun checkInstall() {
        // 0 means nothing is stored yet, so the value is written once and later calls leave it;
        // firstInstallTime is in milliseconds since the epoch.
        if (AppSettings.instance.installTimestamp == 0L) {
            AppSettings.instance.installTimestamp = packageManager.getPackageInfo(packageName, 0).firstInstallTime
        }
    }

    fun showLoading() {
        // A spinner that is already showing is kept, so repeated calls do not stack dialogs and
        // one hideProgress closes it.
        if (loading?.isShowing == true) return
        loading = Dialog(this).apply {
            // Not cancelable: the back key or a tap outside leaves it up until hideProgress.
            setCancelable(false)
            setContentView(ProgressBar(context))
            show()
        }
    }

    fun hideProgress() {
        loading?.dismiss()
        // Clearing the reference lets the next showLoading build a new dialog; with no spinner
        // shown this does nothing.
        loading = null
    }

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    fun hideKeyboard(view: View?) {
        // Falls back from the given view to the focused view and then to the window's decor view,
        // so a window token is found even for null with nothing focused.
        val token = (view ?: currentFocus ?: window.decorView).windowToken
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(token, 0)
    }

    /** A dialog with one button. */
    fun showConfirmDialog(message: String, okButtonText: String, okListener: View.OnClickListener) =
        showDialog(null, message, okButtonText, okListener, null, null)

    /**
     * A dialog with two buttons. Every caller gives the message, the OK text, the OK listener, the
     * cancel text and the cancel listener in this order; WalletDetailFragment's favourite dialogs
     * name them title, message, okListener, okButtonText and cancelListener.
     */
    fun showConfirmDialog(title: String, message: String, okListener: View.OnClickListener,
                          okButtonText: String, cancelListener: View.OnClickListener) =
        showDialog(null, title, message, okListener, okButtonText, cancelListener)

    /** A dialog with a title and two buttons. */
    fun showConfirmDialog(title: String, message: String, okButtonText: String, okListener: View.OnClickListener,
                          cancelButtonText: String, cancelListener: View.OnClickListener) =
        showDialog(title, message, okButtonText, okListener, cancelButtonText, cancelListener)

    /** Closes the dialog shown, if any. */
    fun closePopup() {
        dialog?.dismiss()
        // With no dialog open this does nothing; null marks that none is open.
        dialog = null
    }

    /** Closes the dialog and the screen. */
    fun closeScreen() {
        closePopup()
        finish()
    }

    private fun showDialog(title: String?, message: String, okText: String, okListener: View.OnClickListener,
                           cancelText: String?, cancelListener: View.OnClickListener?) {
        // Any open dialog is closed first, so dialog always holds the one on screen and two never
        // stack.
        closePopup()
        val content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // PADDING is in pixels, the unit setPadding takes.
            setPadding(PADDING, PADDING, PADDING, PADDING)
        }
        // A null title adds no title view; a given one is drawn at 18sp above the message.
        title?.let { content.addView(TextView(this).apply { text = it; textSize = 18f }) }
        content.addView(TextView(this).apply { text = message })
        // The buttons align to the end, and the cancel button is added first, so it sits before
        // OK.
        val buttons = LinearLayout(this).apply { gravity = Gravity.END }
        // The cancel button exists only when cancelText is given, and its listener must then be
        // given too.
        cancelText?.let { buttons.addView(dialogButton(it, cancelListener!!)) }
        buttons.addView(dialogButton(okText, okListener))
        // The button row spans the full width, so the END gravity pushes the buttons to the far
        // edge.
        content.addView(buttons, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        dialog = Dialog(this).apply {
            setContentView(content)
            show()
        }
    }

    private fun dialogButton(label: String, listener: View.OnClickListener) = Button(this).apply {
        text = label
        // Each button closes the dialog before running its listener, so a listener that opens a
        // new dialog keeps it; closing afterwards would dismiss the new one.
        setOnClickListener { v ->
            closePopup()
            listener.onClick(v)
        }
    }

    companion object {
        private const val NAVY = 0xFF071936.toInt()
        /**
         * In pixels, on all four sides of a dialog's content.
         */
        private const val PADDING = 48
        /**
         * The length of a page slide, in milliseconds.
         */
        private const val PAGE_SLIDE_MS = 250L
    }
}
