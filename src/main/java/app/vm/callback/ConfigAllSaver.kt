/*
 * Success callback that stores a fetched config in three places: the view model through
 * bindConfig, the global App.configAll, and shared preferences as JSON.
 */
package app.vm.callback

import com.blankj.utilcode.util.GsonUtils
import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.beans.ConfigAllBeans
import com.fennolor.videormlogou.util.SPUtil
import com.fennolor.videormlogou.vm.FrmVipVM

class ConfigAllSaver(private val vm: FrmVipVM) : (ConfigAllBeans?) -> Unit {
    /**
     * A null config is passed unchanged to bindConfig and App.configAll.
     */
    override fun invoke(config: ConfigAllBeans?) {
        //加入vm中
        vm.bindConfig(config)
        //加入APP全局
        App.configAll = config
        //加入SP持久存储
        SPUtil.putVipConfig(GsonUtils.toJson(config))
    }
}
