/*
 * Stores a payment response on the view model and keeps its order number in tempText, which
 * becomes null if the response is null.
 */
package app.vm.callback

import com.fennolor.videormlogou.beans.buyResponseBackBean
import com.fennolor.videormlogou.vm.FrmVipVM

class VipPayCallback(private val vm: FrmVipVM) : (buyResponseBackBean?) -> Unit {
    override fun invoke(data: buyResponseBackBean?) {
        vm.payBackBean.set(data)
        vm.tempText = data?.order_no
    }
}
