/*
 * Invoking sends one bind request: type, account and code packed into a BindBean with an empty
 * third field.
 */
package app.vm.callback

import com.fennolor.videormlogou.beans.BindBean
import com.fennolor.videormlogou.net.apiService

/**
 * 请求绑定微信 / 手机号
 */
class BindAccountCoroutine(
    private val bindType: String,
    private val bindAccount: String,
    private val code: String
) {

    suspend operator fun invoke() =
        apiService.bindWxOrPhone(BindBean(bindType, bindAccount, "", code))
}
