/*
 * Suspending call that passes the account and verification code to the service's bindPhone
 * request.
 */
package app.vm.callback

import com.fennolor.videormlogou.net.apiService

suspend fun submitBind(account: String, verCode: String) =apiService.bindPhone(account, verCode)
