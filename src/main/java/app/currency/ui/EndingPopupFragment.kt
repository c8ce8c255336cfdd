/*
 * Settings page for the ending feature. It shows a switch bound to
 * EndingConfig.instance.isEndingAvailable, a list of install records from PackageRecordStore and a
 * permission hint, showing the list and hint only while the feature is available. When
 * awaitingPermissionResult is set, onResume re-checks usage-stats and overlay access through
 * hasPermissions and turns the switch on if both are granted.
 */
package app.currency.ui

import app.adapter.AppRecordAdapter
import analytics.AnalyticsEvent
import analytics.GlobalAosEvent
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.base.BaseFragment
import app.click.ActionCallbackP
import com.ixsalor.z7.App
import com.ixsalor.z7.R
import com.ixsalor.z7.business.menu.ui.MenuActivity
import com.sv.framework.multilingual.VibaSwitchMaterial
import com.sv.framework.multilingual.VibaTextView
import app.config.EndingConfig
import geo.country.BooleanEnum
import app.usage.monitor.PackageRecordStore
import tracking.AnalyticsLogger

class EndingPopupFragment : BaseFragment() {
    @get:LayoutRes
    override val layoutId = R.layout.fragment_ending_popup
    /**
     * Read and cleared in onResume, so the check runs once per return to the page. The switch is
     * left unchanged when permissions are still missing.
     */
    var awaitingPermissionResult = false
    private lateinit var endingPopupAdapter: AppRecordAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseActivity.countryFlag.setValue(BooleanEnum.True)
    }

    override fun onResume() {
        super.onResume()

        if (awaitingPermissionResult) {
            if (hasPermissions()) {
                requireView().findViewById<VibaSwitchMaterial>(R.id.switchRandombox).isChecked = true
            }

            awaitingPermissionResult = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity.refreshActionBar()
        setTitle(R.string.layout_card_ending_setting)
        endingPopupAdapter = AppRecordAdapter(baseActivity)
        endingPopupAdapter.itemListener = CheckedChangeHandler(endingPopupAdapter, 0)

        val endingRecyclerView = requireView().findViewById<RecyclerView>(R.id.appListRecyclerView)
        endingRecyclerView.layoutManager = LinearLayoutManager(baseActivity)
        endingRecyclerView.setHasFixedSize(true)
        endingRecyclerView.adapter = endingPopupAdapter

        // When the feature is off, the list is hidden rather than left empty. Records are still
        // loaded into the adapter either way.
        endingRecyclerView.visibility = if (EndingConfig.instance.isEndingAvailable) View.VISIBLE else View.GONE
        val records = PackageRecordStore.getInstallRecords()
        endingPopupAdapter.setAppRecords(records)
        endingRecyclerView.visibility = if (EndingConfig.instance.isEndingAvailable) View.VISIBLE else View.GONE

        // The initial state is set before the listener is attached, so restoring it does not
        // trigger switchListener.
        requireView().findViewById<VibaSwitchMaterial>(R.id.switchRandombox).isChecked = EndingConfig.instance.isEndingAvailable
        requireView().findViewById<VibaSwitchMaterial>(R.id.switchRandombox).setOnCheckedChangeListener(switchListener)

        AnalyticsLogger.logEvent(App.instance.applicationContext, AnalyticsEvent(GlobalAosEvent.v24_global_aos_randombox))

        requireView().findViewById<VibaTextView>(R.id.txtLockerPermissionInfo).setOnClickListener(clickListener)
        requireView().findViewById<LinearLayoutCompat>(R.id.layoutLockerPermissionInfo).visibility = if (EndingConfig.instance.isEndingAvailable) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override val hostActivity: BaseActivity get() {
        return baseActivity as MenuActivity
    }

    /**
     * Requires usage-stats access for this app's own uid and, from API 23 on, overlay permission.
     * Any exception while looking these up counts as not granted.
     */
    fun hasPermissions(): Boolean {
        val ctx = baseActivity
        var cnt = 0
        try {
            val pm = ctx.packageManager
            val ai = pm.getApplicationInfo(ctx.packageName, PackageManager.GET_ACTIVITIES)
            val appOpsManager = ctx.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager?

            if (appOpsManager != null && appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, ai.uid, ai.packageName) == AppOpsManager.MODE_ALLOWED) {
                cnt++
            }
        }
        catch (ignored: Exception) {
        }

        if (cnt == 0) return false

        // Before API 23 no runtime overlay grant is checked, so usage-stats access alone is
        // enough.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) true else Settings.canDrawOverlays(baseActivity)
    }

    @JvmField
    val switchListener = RandomBoxSwitchListener(this)
    val clickListener: View.OnClickListener = ActionCallbackP(this, 5)

    companion object {
        const val ZERO = 0
    }
}
