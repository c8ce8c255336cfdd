/*
 * Keeps tutorial steps in a list that add() only appends to, and binds each page by inflating
 * holder_tutorial and filling its image and text from the step at that position, so pages always
 * follow insertion order.
 */
package aa

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.ixsalor.z7.R
import com.ixsalor.z7.business.tutorial.model.TutorialData
import com.sv.framework.multilingual.VibaTextView
import text.StringResolver

/** The tutorial pager's pages, in the order they are added: each shows its step's picture and text. */
class TutorialPagerAdapter : RecyclerView.Adapter<TutorialPagerAdapter.PageHolder>() {
    val items = ArrayList<TutorialData>()

    fun add(item: TutorialData) {
        items.add(item)
        // Announcing only the new last position (for example 2 after the third add) inserts one
        // page without rebinding the pages already shown.
        notifyItemInserted(items.size - 1)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder =
        PageHolder(LayoutInflater.from(parent.context).inflate(R.layout.holder_tutorial, parent, false))

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val step = items[position].step
        holder.image.setImageResource(step.imageId)
        val context = holder.itemView.context
        // The bundled text of textId is read here and passed to StringResolver as the fallback
        // value.
        holder.text.text = StringResolver.resolve(context, step.textId, context.getString(step.textId))
    }

    class PageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: AppCompatImageView = view.findViewById(R.id.holder_tutorial_iv)
        val text: VibaTextView = view.findViewById(R.id.holder_tutorial_tv)
    }
}
