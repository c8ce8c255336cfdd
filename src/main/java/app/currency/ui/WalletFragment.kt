/*
 * Shows the XCash balance and the wallets held in SessionController. onCreate starts a session
 * refresh. onViewCreated sets up the list and draws the data held at that moment. While resumed, a
 * subscription to accountState redraws whenever it reports Changed, so refreshed values appear
 * when they arrive. The detail text opens the wallet currency list page.
 */
package app.currency.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.base.BaseFragment
import app.click.ClickDispatcher
import app.redeem.adapters.WalletAdapter
import app.session.SessionController
import app.state.DataChangeType
import com.ixsalor.z7.R
import com.ixsalor.z7.business.menu.ui.MenuActivity
import com.ixsalor.z7.business.user.model.WalletData
import formatting.NumberFormats
import geo.country.BooleanEnum
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import logging.Logger2

/**
 * The user's XCash and wallets (my assets). A wallet row opens the redeem page for that wallet
 * (ClickDispatcher kind 13, which refuses a balance under the redeem minimum); "details" opens a
 * wallet's balance and history.
 */
class WalletFragment : BaseFragment() {
    companion object {
        @JvmField
        val TAG: String = WalletFragment::class.java.simpleName
    }

    override val layoutId: Int = R.layout.fragment_my_asset

    override val hostActivity: BaseActivity
        get() = baseActivity() as MenuActivity

    /** The wallets shown, in the rows' order. */
    @JvmField
    val wallets = ArrayList<WalletData>()

    private lateinit var walletAdapter: WalletAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger2.log(TAG)
        baseActivity().isToolbarWhite.setValue(BooleanEnum.False)
        SessionController.startSession()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity().refreshActionBar()
        setTitle(R.string.my_asset_title)
        // Every row tap goes to ClickDispatcher kind 13 with this fragment.
        walletAdapter = WalletAdapter(baseActivity(), ClickDispatcher(this, 13))
        view.findViewById<RecyclerView>(R.id.fragment_my_asset_rv_list).apply {
            layoutManager = LinearLayoutManager(baseActivity())
            setHasFixedSize(true)
            adapter = walletAdapter
        }
        view.findViewById<View>(R.id.fragment_my_asset_tv_detail).setOnClickListener {
            baseActivity().currentPage.setValue(R.layout.fragment_wallet_currency_list)
        }
        showWallets()
    }

    override fun onResume() {
        super.onResume()
        // Clearing first drops the subscription from an earlier resume, so only one is live at a
        // time.
        disposables.clear()
        // observeOn moves each redraw to the main thread, because showWallets touches views.
        disposables.add(SessionController.accountState.subject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (it == DataChangeType.Changed) showWallets()
        })
    }

    override fun onPause() {
        disposables.clear()
        super.onPause()
    }

    private fun showWallets() {
        val view = view ?: return
        view.findViewById<TextView>(R.id.fragment_my_asset_tv_xcash).text = NumberFormats.format(SessionController.pointData.remainPoint)
        @Suppress("UNCHECKED_CAST")
        val held = SessionController.pendingItems as ArrayList<WalletData>
        // wallets holds its own copy of the session's items, so later session changes show only
        // after the next redraw.
        wallets.clear()
        wallets.addAll(held)
        // The adapter keeps a second copy. Both copies are replaced whole, and
        // notifyDataSetChanged redraws every row.
        walletAdapter.wallets.clear()
        walletAdapter.wallets.addAll(wallets)
        walletAdapter.notifyDataSetChanged()
        view.findViewById<View>(R.id.fragment_my_asset_tv_empty).visibility = if (wallets.isEmpty()) View.VISIBLE else View.GONE
    }
}
