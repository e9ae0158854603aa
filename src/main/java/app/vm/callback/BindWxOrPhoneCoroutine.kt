package app.vm.callback

import com.fennolor.videormlogou.beans.BindBean
import com.fennolor.videormlogou.net.apiService

/**
 * 绑定微信或手机号的请求，返回接口响应。
 *
 * @param bindType    绑定类型
 * @param bindAccount 绑定账号
 * @param code        验证码
 */
suspend fun bindWxOrPhone(bindType: String, bindAccount: String, code: String) = run {
    // The fourth BindBean field is always sent as an empty string.
    val bindBean = BindBean(bindType, bindAccount, code, "")
    val response = apiService.bindWxOrPhone(bindBean)
    response
}
