/*
 * Builds Retrofit services, letting subclasses adjust the OkHttp and Retrofit builders before each
 * one is built.
 */
package com.fennolor.videormlogou.net

import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit

abstract class BaseNetworkApi {
    private fun getOkHttpClient(): OkHttpClient {
        // The builder passes through RetrofitUrlManager before the subclass sees it, so its URL
        // switching covers the client.
        val builder = RetrofitUrlManager.getInstance().with(OkHttpClient.Builder())
        val configured = setHttpClientBuilder(builder)

        val ok = configured.build()
        return ok
    }

    /**
     * Each call builds a new OkHttpClient and Retrofit, so callers should reuse the service it
     * returns.
     */
    fun <T> getApi(serviceClass: Class<T>, baseUrl: String): T {
        //创建retrofit构造器
        val retrofitBuilder = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(getOkHttpClient())

        //  添加额外的配置
        val configured = setRetrofitBuilder(retrofitBuilder)

        // 返回api服务实例
        return configured.build().create(serviceClass)

    }

    /**
     * 设置 retrofit builder.
     *
     */
    abstract fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder


    /**
     * 设置 http okClient builder.
     *
     */
    abstract fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder


}
