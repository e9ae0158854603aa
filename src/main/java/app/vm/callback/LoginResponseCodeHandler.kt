/*
 * Stateless callback for login response codes; invoke ignores the bean, null included.
 */
package app.vm.callback

import com.fennolor.videormlogou.beans.LoginResponseCodeBean

/**
 * 登录响应码回调 — 空操作
 */
object LoginResponseCodeHandler : (LoginResponseCodeBean?) -> Unit {
    override fun invoke(bean: LoginResponseCodeBean?) {}
}
