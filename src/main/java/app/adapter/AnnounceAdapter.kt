package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.announce.AnnounceLendingTp
import app.util.DateTimeUtils
import com.bumptech.glide.Glide
import com.ixsalor.z7.R
import com.ixsalor.z7.business.announce.model.AnnounceData
import com.sv.framework.multilingual.VibaTextView
import geo.country.BooleanEnum

/**
 * The news list: each notice shows its title and date, a "new" mark when it is newer than the
 * notice last read before the list opened ([readNoticeNo]), and, once tapped, its text and picture.
 * A tap on an open notice with a landing hands it to [onLanding].
 */
class AnnounceAdapter(
    private val readNoticeNo: Long,
    private val onLanding: (AnnounceData) -> Unit,
) : RecyclerView.Adapter<AnnounceAdapter.NoticeHolder>() {

    @JvmField
    val items = ArrayList<AnnounceData>()

    /** Notice numbers of the notices shown open. */
    private val opened = HashSet<Long>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoticeHolder =
        NoticeHolder(LayoutInflater.from(parent.context).inflate(R.layout.holder_announce, parent, false))

    override fun onBindViewHolder(holder: NoticeHolder, position: Int) {
        val item = items[position]
        val context = holder.itemView.context
        holder.title.style(item.title)
        holder.date.text = DateTimeUtils.formatDate(DateTimeUtils.DateFormatType.YEAR_MONTH_DAY_TEXT, context, item.regDt * 1000)
        holder.newMark.visibility = if (item.noticeNo > readNoticeNo) View.VISIBLE else View.GONE
        val open = item.noticeNo in opened
        holder.contents.visibility = if (open) View.VISIBLE else View.GONE
        holder.contents.style(item.contents)
        val showImage = open && item.hasImg == BooleanEnum.True && item.imgUrl.isNotEmpty()
        holder.image.visibility = if (showImage) View.VISIBLE else View.GONE
        if (showImage) Glide.with(context).load(item.imgUrl).into(holder.image)
        holder.itemView.setOnClickListener {
            val at = holder.adapterPosition
            if (at == RecyclerView.NO_POSITION) return@setOnClickListener
            val notice = items[at]
            if (notice.noticeNo in opened && notice.lendingTp != AnnounceLendingTp.Dummy && notice.lendingUrl.isNotEmpty()) {
                onLanding(notice)
            } else {
                if (!opened.remove(notice.noticeNo)) opened.add(notice.noticeNo)
                notifyItemChanged(at)
            }
        }
    }

    class NoticeHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: VibaTextView = view.findViewById(R.id.holder_announce_tv_title)
        val date: VibaTextView = view.findViewById(R.id.holder_announce_tv_date)
        val newMark: View = view.findViewById(R.id.holder_announce_iv_new)
        val contents: VibaTextView = view.findViewById(R.id.holder_announce_tv_contents)
        val image: AppCompatImageView = view.findViewById(R.id.holder_announce_iv_image)
    }
}
