package util

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.File

/**
 * Log lines, view visibility, recycler set-up and the MD5 change of a file.
 */
object RecyclerViewUtils {
    private const val TAG = "video-rm-logo-util-project"

    @JvmStatic
    fun log(msg: String?) = logWithTag(msg, TAG)

    @JvmStatic
    fun logWithTag(msg: String?, tag: String?) {
        Log.d(if (tag.isNullOrEmpty()) TAG else tag, msg ?: "null")
    }

    @JvmStatic
    fun show(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View?) {
        view?.visibility = View.GONE
    }

    /**
     * Gives [recyclerView] (if the layout has it) its adapter and layout manager; without one it
     * gets a grid of [spanCount] columns, or a vertical list for a single column.
     */
    fun initRecyclerView(
        recyclerView: RecyclerView?,
        adapter: RecyclerView.Adapter<*>,
        layoutManager: RecyclerView.LayoutManager? = null,
        spanCount: Int = 1
    ) {
        if (recyclerView == null) return
        val context = recyclerView.context
        recyclerView.layoutManager = layoutManager
            ?: if (spanCount > 1) GridLayoutManager(context, spanCount) else LinearLayoutManager(context)
        recyclerView.adapter = adapter
    }

    /** Appends [text] to [file], so its bytes, and with them its MD5, change while it still plays. */
    fun changeFileMd5(file: File, text: String) {
        file.appendBytes(text.toByteArray())
    }
}
