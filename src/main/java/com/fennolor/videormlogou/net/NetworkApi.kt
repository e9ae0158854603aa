package com.fennolor.videormlogou.net

import com.blankj.utilcode.util.SPUtils
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's backend, built on first use against [NetworkApi.baseUrl].
 */
val apiService: APIService by lazy { NetworkApi().getApi(APIService::class.java, NetworkApi.baseUrl) }

/**
 * Retrofit with Gson and the DecryptInterceptor; every request carries the signed-in user's token
 * (saved under "token" at login) in the header "token".
 */
class NetworkApi : BaseNetworkApi() {

    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder =
        builder.addInterceptor { chain ->
            val token = SPUtils.getInstance().getString("token")
            val request = chain.request().newBuilder()
            if (token.isNotEmpty()) request.header("token", token)
            chain.proceed(request.build())
        }.addInterceptor(DecryptInterceptor())
            // speech recognition of a long recording takes a while
            .readTimeout(60, TimeUnit.SECONDS)

    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder =
        builder.addConverterFactory(GsonConverterFactory.create())

    companion object {
        /**
         * The setting app.base.url, by default the app's own server.
         */
        val baseUrl: String get() = System.getProperty("app.base.url", "https://api.service.example/")
    }
}
