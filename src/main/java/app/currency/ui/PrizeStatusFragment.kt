/*
 * Loads the prize winners of a round page by page through PrizeStatusRequest and appends them to
 * PrizeStatusAdapter. Only the first page also fills the draw date and the ball fields. lottoTime
 * starts at 0 and is replaced by every reply's lotto_time, so later pages and row taps use the
 * round the server named. A row tap puts the round and the winner into the activity's args and
 * switches to the drawing history page.
 */
package app.currency.ui

import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.AdApi
import app.base.BaseActivity
import app.base.BaseFragment
import app.date.DateUtils
import app.network.HttpErrorMapper
import app.redeem.adapters.PrizeStatusAdapter
import app.rx.RequestBinder
import app.views.DisposableUtils
import app.widget.EndlessRecyclerOnScrollListener
import com.google.gson.JsonObject
import com.ixsalor.z7.R
import com.ixsalor.z7.business.menu.model.UsersWinningStatusData
import com.sv.framework.multilingual.VibaTextView
import geo.country.BooleanEnum
import h9.ProfileGradientType
import single.ApiResult
import viewtype.AdapterViewType
import java.text.SimpleDateFormat
import java.util.concurrent.atomic.AtomicInteger

/**
 * The prize winners of the last drawn round (the home menu's prize status page): the draw's date
 * and numbers, then each winner with their prize, page by page. A winner's row opens their
 * winning entries in the drawing history.
 */
class PrizeStatusFragment : BaseFragment() {
    override val layoutId: Int = R.layout.fragment_prize_status

    override val hostActivity: BaseActivity
        get() = baseActivity()

    private lateinit var prizeStatusAdapter: PrizeStatusAdapter
    private lateinit var pager: EndlessRecyclerOnScrollListener
    /** The round shown (0 until the first page names it: the last drawn). */
    private var lottoTime = 0

    private val rowListener = View.OnClickListener { row ->
        val holder = DisposableUtils.findViewHolder(row) ?: return@OnClickListener
        // adapterPosition is NO_POSITION while the row is being removed or laid out. Such taps are
        // ignored.
        val position = holder.adapterPosition
        if (position == RecyclerView.NO_POSITION) return@OnClickListener
        // showPage adds only UsersWinningStatusData items, so the cast holds for every row this
        // page shows.
        val winner = prizeStatusAdapter.items[position] as UsersWinningStatusData
        baseActivity().args = Bundle().apply {
            // the history reads the round under its own simple name
            putInt("MyStatusDrawingHistoryFragment", lottoTime)
            putParcelable(UsersWinningStatusData::class.java.simpleName, winner)
        }
        baseActivity().currentPage.value = R.layout.my_status_drawing_history_fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, so the value is already in place when onViewCreated calls
        // refreshActionBar.
        baseActivity().isToolbarWhite.value = BooleanEnum.True
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity().refreshActionBar()
        setTitle(R.string.prize_status_title)
        prizeStatusAdapter = PrizeStatusAdapter(rowListener)
        val list = view.findViewById<RecyclerView>(R.id.prize_status_recycler)
        list.layoutManager = LinearLayoutManager(baseActivity())
        list.adapter = prizeStatusAdapter
        pager = object : EndlessRecyclerOnScrollListener() {
            override fun onLoadMore(page: Int) = requestPage(page)
        }
        // Calling onLoadMore directly requests page 1 without waiting for a scroll.
        pager.onLoadMore(1)
    }

    private fun requestPage(page: Int) {
        // Once the view is gone, no request is made.
        val list = view?.findViewById<RecyclerView>(R.id.prize_status_recycler) ?: return
        // Removing the scroll listener before each request, and adding it back only in showPage,
        // keeps scrolling from asking for another page while one is loading.
        list.clearOnScrollListeners()
        baseActivity().showLoading()
        // retryWhen creates a fresh AtomicInteger per subscription, so each page's attempt count
        // starts at zero. Every error goes through AdApi.retryOrError with that count.
        val source = ApiResult(PrizeStatusRequest(lottoTime, page)).retryWhen { errors ->
            val attempts = AtomicInteger()
            errors.flatMap { AdApi.retryOrError(it, attempts) }
        }
        // On error the progress is hidden and the scroll listener stays removed, so scrolling
        // requests no further page.
        disposables.add(RequestBinder.bind(source, { error: Throwable ->
            baseActivity().hideProgress()
            HttpErrorMapper.handle(baseActivity(), error, true)
        }, { reply: JsonObject -> showPage(page, reply) }))
    }

    private fun showPage(page: Int, reply: JsonObject) {
        val view = view ?: return
        baseActivity().hideProgress()
        // Taken from every page. For example, page 1 asked for round 0 and answered lotto_time
        // 512, so page 2 and row taps use round 512.
        lottoTime = reply.get("lotto_time").asInt
        if (page == 1) {
            // lotto_dt is in seconds, and times 1000 gives the milliseconds that format expects.
            // DateUtils.locale must be non-null here, or the !! throws.
            val date = SimpleDateFormat(DateFormat.getBestDateTimePattern(DateUtils.locale, DateUtils.DatePattern.YMDE_6.VALUE),
                DateUtils.locale!!).format(reply.get("lotto_dt").asLong * 1000L)
            view.findViewById<VibaTextView>(R.id.prize_status_tv_date).text = date
            val balls = intArrayOf(R.id.prize_status_tv_ball_1, R.id.prize_status_tv_ball_2, R.id.prize_status_tv_ball_3,
                R.id.prize_status_tv_ball_4, R.id.prize_status_tv_ball_5)
            // Index 0 reads lotto_1, so lotto_1 to lotto_5 fill the five ball views in order.
            balls.forEachIndexed { i, id -> view.findViewById<VibaTextView>(id).text = reply.get("lotto_${i + 1}").asString }
            view.findViewById<VibaTextView>(R.id.prize_status_tv_ball_bonus).text = reply.get("lotto_b").asString
        }
        // A reply without is_xc_version counts as XCash, so its rows get the XCash view type.
        val inXCash = reply.get("is_xc_version")?.asBoolean ?: true
        val start = prizeStatusAdapter.items.size
        for (item in reply.getAsJsonArray("items")) {
            val o = item.asJsonObject
            prizeStatusAdapter.items.add(UsersWinningStatusData(
                o.get("name").asString,
                o.get("rank").asLong,
                o.get("amount").asDouble,
                o.get("user_lotto_rank_no").asString,
                o.get("user_country_cd").asString,
                if (o.get("user_profile_img").asString.isEmpty()) "N" else "Y",
                o.get("user_code").asString,
                if (inXCash) AdapterViewType.XCashContents else AdapterViewType.Contents,
                o.get("user_profile_img").asString,
                ProfileGradientType.fromCodeId(o.get("profile_gradient_type").asString)))
        }
        // start is the size before appending. For example, 20 old items plus 10 new ones notify
        // positions 20 to 29.
        prizeStatusAdapter.notifyItemRangeInserted(start, prizeStatusAdapter.items.size - start)
        // The empty text shows only while no page so far has had any winner.
        view.findViewById<View>(R.id.prize_status_tv_empty).visibility =
            if (prizeStatusAdapter.items.isEmpty()) View.VISIBLE else View.GONE
        // Re-adding the listener only when is_last is false is what ends paging after the last
        // page.
        if (!reply.get("is_last").asBoolean) {
            view.findViewById<RecyclerView>(R.id.prize_status_recycler).addOnScrollListener(pager)
        }
    }
}
