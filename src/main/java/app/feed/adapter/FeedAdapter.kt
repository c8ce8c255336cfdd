/*
 * Binds FeedData rows: a background drawable picked by the item's enum, an optional image loaded
 * by Glide, and an HTML title and subtitle. The public items list is edited by its owner, which
 * then notifies the adapter. Each holder wires its root, its image and both texts to the one
 * shared listener.
 */
package app.feed.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixsalor.z7.R
import com.ixsalor.z7.business.announce.model.FeedData
import geo.country.BooleanEnum

/** The feed rows; every part of a row hands its clicks to [onClickListener] (ClickDispatcher kind 3). */
class FeedAdapter(private val onClickListener: View.OnClickListener) : RecyclerView.Adapter<FeedAdapter.FeedHolder>() {
    @JvmField
    val items = ArrayList<FeedData>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedHolder =
        FeedHolder(LayoutInflater.from(parent.context).inflate(R.layout.holder_feed, parent, false))

    override fun onBindViewHolder(holder: FeedHolder, position: Int) {
        val item = items[position]
        val context = holder.itemView.context
        holder.profile.background = ResourcesCompat.getDrawable(context.resources, item.background.drawableId, context.theme)
        // An empty url clears the image, so a recycled holder does not keep the previous row's
        // picture.
        if (item.imageUrl.isNotEmpty()) Glide.with(context).load(item.imageUrl).into(holder.image) else Glide.with(context).clear(holder.image)
        // Markup in the title and subtitle is rendered, so a literal < or & in them must already
        // be escaped.
        holder.title.text = Html.fromHtml(item.title, Html.FROM_HTML_MODE_COMPACT)
        holder.sub.text = Html.fromHtml(item.sub, Html.FROM_HTML_MODE_COMPACT)
        // Set on every bind, true only when circle is True, so a recycled holder never keeps a
        // crop it no longer needs.
        holder.image.clipToOutline = item.circle == BooleanEnum.True
    }

    /**
     * An inner class, so holders can reach the adapter's onClickListener.
     */
    inner class FeedHolder(view: View) : RecyclerView.ViewHolder(view) {
        val profile: LinearLayoutCompat = view.findViewById(R.id.holder_feed_ll_profile)
        val image: AppCompatImageView = view.findViewById(R.id.holder_feed_iv_profile)
        val title: AppCompatTextView = view.findViewById(R.id.holder_feed_tv_main)
        val sub: AppCompatTextView = view.findViewById(R.id.holder_feed_tv_sub)

        init {
            // Set once per holder at creation. The listener receives only the clicked view, not
            // the position, so it must find the row from that view.
            listOf(view.findViewById<View>(R.id.holder_feed_item_root), image, title, sub).forEach { it.setOnClickListener(onClickListener) }
        }
    }
}
