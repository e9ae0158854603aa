package toast

import android.util.TypedValue
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import java.io.File

/**
 * Toasts, and the small text and colour checks the screens use beside them.
 */
object ToastUtil {

    @JvmStatic
    fun showToast(msg: CharSequence?) = show(msg, Toast.LENGTH_SHORT)

    fun showToastLong(msg: CharSequence?) = show(msg, Toast.LENGTH_LONG)

    private fun show(msg: CharSequence?, duration: Int) {
        if (msg.isNullOrEmpty()) return
        // Toasts are shown on the main thread whatever thread the caller is on.
        ThreadUtils.runOnUiThread { Toast.makeText(Utils.getApp(), msg, duration).show() }
    }

    /** True when the text is neither null nor empty. */
    fun isValid(text: CharSequence?): Boolean = !text.isNullOrEmpty()

    fun isFileExists(path: String?): Boolean = isValid(path) && File(path!!).exists()

    /** An amount such as "19.90" or "20.0" as shown on price labels: "19.9", "20". */
    fun formatAmount(amount: String): String =
        amount.toBigDecimalOrNull()?.stripTrailingZeros()?.toPlainString() ?: amount

    fun colorOf(adapter: BaseQuickAdapter<*, *>, @ColorRes colorRes: Int): Int =
        ContextCompat.getColor(adapter.context, colorRes)

    /** The theme's primary colour for highlighted text, null while the fragment has no context. */
    fun themeColor(fragment: Fragment): Int? {
        val context = fragment.context ?: return null
        val value = TypedValue()
        if (!context.theme.resolveAttribute(android.R.attr.colorPrimary, value, true)) return null
        return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
    }
}
