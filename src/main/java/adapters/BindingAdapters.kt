package adapters

import android.widget.ImageView
import com.fennolor.videormlogou.util.GlideUtil

/**
 * The binding adapters the binding classes call.
 */
object BindingAdapters {
    @JvmStatic
    fun loadImage(view: ImageView, url: String?) {
        GlideUtil(view.context).dspImage(url, view)
    }
}
