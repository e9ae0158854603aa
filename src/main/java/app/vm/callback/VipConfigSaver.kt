package app.vm.callback

import com.blankj.utilcode.util.GsonUtils
import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.beans.ConfigAllBeans
import com.fennolor.videormlogou.util.SPUtil

/**
 * VIP 配置接口成功：缓存到内存及 SP
 */
object VipConfigSaver : (ConfigAllBeans) -> Unit {

    /**
     * Stores the same config in App.configAll and, as JSON, in SP.
     */
    override fun invoke(vo: ConfigAllBeans) {
        App.configAll = vo
        val confStr = GsonUtils.toJson(vo)
        SPUtil.putVipConfig(confStr)
    }
}
