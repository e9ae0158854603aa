/*
 * Requests a phone code for the view model's user name; the !! throws when it is null.
 */
package app.vm.callback

import com.fennolor.videormlogou.net.apiService
import com.fennolor.videormlogou.vm.LoginActVM

suspend fun getPhoneCodeApi(vm: LoginActVM) =apiService.getPhoneCode(vm.userName.get()!!)
