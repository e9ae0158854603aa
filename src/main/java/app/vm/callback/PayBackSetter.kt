package app.vm.callback

import com.fennolor.videormlogou.beans.PayBackBean
import com.fennolor.videormlogou.vm.CourseFMVM

/**
 * Stores the payment response as given, including null, in vm.payBack.
 */
class PayBackSetter(private val vm: CourseFMVM) : (PayBackBean?) -> Unit {
    override fun invoke(p1: PayBackBean?) {
        vm.payBack.set(p1)
    }
}
