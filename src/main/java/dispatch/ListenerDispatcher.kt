package dispatch

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.fennolor.videormlogou.act.ReportAct

/**
 * Child-view click handler of a list; [kind] selects the owner:
 *   9 = ReportAct picture list (close removes the picture)
 */
class ListenerDispatcher(val kind: Int, val holder: Any) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            9 -> {
                val act = holder as ReportAct
                // The removed picture frees a place, so the "add" placeholder comes back if the
                // list was full.
                act.imageAdapter.removeAt(position)
                if (!act.imageAdapter.data.contains("add")) act.imageAdapter.addData("add")
            }
        }
    }
}
