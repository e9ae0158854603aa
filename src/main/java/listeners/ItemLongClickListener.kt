package listeners

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fennolor.videormlogou.adp.VideoCutItemAdapter

/**
 * Long press on a cut segment: starts dragging it, with the adapter's row
 * ([VideoCutItemAdapter.selectedPosition]) and the segment's place in that row.
 */
class ItemLongClickListener(
    private val adapter: VideoCutItemAdapter,
    private val holder: BaseViewHolder
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        val position = holder.bindingAdapterPosition - adapter.headerLayoutCount
        if (position !in adapter.data.indices) return false
        adapter.onDrageFunc(view, adapter.getItem(position), adapter.selectedPosition, position)
        return true
    }
}
