package app.download

import android.animation.ValueAnimator
import com.fennolor.videormlogou.frm.VipFM
import toast.ToastUtil

/**
 * Shows each step of the VIP page's price animation (yuan) in its price text.
 */
class PriceAnimatorListener(private val fragment: VipFM) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val price = String.format("%.2f", animation.animatedValue as Float)
        fragment.selfVB.tvCouponPrice.text = ToastUtil.formatAmount(price)
    }
}
