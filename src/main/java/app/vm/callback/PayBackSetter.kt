/*
 * Success callback that puts the payment response, which may be null, into the view model's
 * payBack field.
 */
package app.vm.callback

import com.fennolor.videormlogou.beans.buyResponseBackBean
import com.fennolor.videormlogou.vm.CourseFMVM

class PayBackSetter(private val vm: CourseFMVM) : (buyResponseBackBean?) -> Unit {
    override fun invoke(payBack: buyResponseBackBean?) {
        vm.payBack.set(payBack)
    }
}
