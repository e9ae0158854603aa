/*
 * Declares the Retrofit endpoints the app calls for login, binding, tools, media processing,
 * payments and configuration. Each method is a suspend call that resolves its relative path
 * against the base URL given to getApi, and each reply is parsed into ApiResponse of the matching
 * bean. Form-encoded methods send Field or FieldMap values, multipart methods send Part values,
 * and @Body methods pass their object to whatever converter the Retrofit builder was given.
 */
package com.fennolor.videormlogou.net

import com.fennolor.videormlogou.beans.AfterRMVideoBean
import com.fennolor.videormlogou.beans.AliToken
import com.fennolor.videormlogou.beans.Audio2StringBean
import com.fennolor.videormlogou.beans.BindBean
import com.fennolor.videormlogou.beans.ConfigAllBeans
import com.fennolor.videormlogou.beans.CourseCard
import com.fennolor.videormlogou.beans.HomeUIItemsBean
import com.fennolor.videormlogou.beans.LoginResponBean
import com.fennolor.videormlogou.beans.LoginResponseCodeBean
import com.fennolor.videormlogou.beans.NetVoicer
import com.fennolor.videormlogou.beans.buyResponseBackBean
import com.fennolor.videormlogou.beans.ReqReduceCountBean
import com.fennolor.videormlogou.beans.SupportBeanItem
import com.fennolor.videormlogou.beans.UserInfoBean
import com.fennolor.videormlogou.beans.VipCoupon
import com.fennolor.videormlogou.beans.WeatherInfos
import com.fennolor.videormlogou.beans.lxBean
import java.util.HashMap
import java.util.Objects
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * None of the paths starts with a slash, so Retrofit appends each one to the base URL, including
 * any path segment it has, and does not replace that segment.
 */
interface APIService {

    /**
     * 发送验证码：获取手机验证码
     */
    @FormUrlEncoded
    @POST("api/send/code")
    suspend fun getPhoneCode(
        @Field("phone") phone: String
    ): ApiResponse<LoginResponseCodeBean>


    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("api/login")
    suspend fun goLogin(@FieldMap param: Map<String, String>): ApiResponse<LoginResponBean>

    /**
     * 绑定手机号
     */
    @FormUrlEncoded
    @POST("api/mobile/binding")
    suspend fun bindPhone(
        @Field("phone") phone: String,
        @Field("code") code: String
    ): ApiResponse<String>

    /**
     * 注销用户
     */
    @GET("api/loginout")
    suspend fun unRegist(): ApiResponse<String>

    /**
     * 推广注册回调
     */
    @FormUrlEncoded
    @POST("api/advert/callback")
    suspend fun appTuiGuangRegister(@FieldMap map: HashMap<String, Any>): ApiResponse<Objects>


    /**
     * 获取tools列表
     */
    @GET("api/tools")
    suspend fun getHomeUI(): ApiResponse<List<HomeUIItemsBean>>

    /**
     * 贴标水印解析
     */
    @FormUrlEncoded
    @POST("api/water")
    suspend fun getAfterTagVideoUrl(
        @Field("url") url: String,
        @Field("type") type: Int
    ): ApiResponse<AfterRMVideoBean>


    /**
     * 举报投诉
     */
    @Multipart
    @POST("api/complaint")
    suspend fun jubao(
        @Part("content") content: String,
        @Part("contact_information") phone: String,
        @Part parts: List<MultipartBody.Part>
    ): ApiResponse<String>

    /**
     * 获取阿里云token
     */
    @GET("api/ali/token")
    suspend fun getAliToken(): ApiResponse<AliToken>

    /**
     * 文字识别
     */
    @FormUrlEncoded
    @POST("api/mark")
    suspend fun getTextOfmarked(
        @Field("content") content: String,
        @Field("type") type: String
    ): ApiResponse<String>


    /**
     * 上传音频文件转文字
     */
    @Multipart
    @POST("api/audio")
    suspend fun audioFile2String(
        @Part xxx: MultipartBody.Part
    ): ApiResponse<Audio2StringBean>


    /**
     * 获取支持平台列表
     */
    @GET("api/platform/config")
    suspend fun getSupportIcons(): ApiResponse<List<SupportBeanItem>>

    /**
     * Loads NetVoicer data from api/voicer with a plain GET and no parameters.
     */
    @GET("api/voicer")
    suspend fun getVoicer(): ApiResponse<NetVoicer>


    /**
     * 获取用户的优惠券
     */
    @GET("api/user/coupon")
    suspend fun getVipCoupon(): ApiResponse<List<VipCoupon>>

    /**
     * 获取用户信息
     */
    @GET("api/userinfo")
    suspend fun getUserInfo(): ApiResponse<UserInfoBean>

    /**
     * 减去使用次数
     */
    @POST("api/del/num")
    suspend fun reduceTypeCount(@Body reqReduceCountBean: ReqReduceCountBean): ApiResponse<String>


    /**
     * BindBean goes out as the request body and is serialized by the Retrofit converter, not
     * form-encoded.
     */
    @POST("api/binding")
    suspend fun bindWxOrPhone(@Body bindBean: BindBean): ApiResponse<String>

    @POST("api/pay/member")
    @FormUrlEncoded
    suspend fun payMember(@FieldMap params: Map<String, String>): ApiResponse<buyResponseBackBean>

    /**
     * This call works like payMember but posts to the course endpoint. It returns the same
     * buyResponseBackBean shape.
     */
    @POST("api/video/pay")
    @FormUrlEncoded
    suspend fun payCourse(@FieldMap params: Map<String, String>): ApiResponse<buyResponseBackBean>


    /**
     * Reads the CourseCard list from api/video_config.
     */
    @GET("api/video_config")
    suspend fun getCourseList(): ApiResponse<List<CourseCard>>


    /**
     * Loads all configuration in one ConfigAllBeans reply.
     */
    @GET("api/config")
    suspend fun getConfigAll(): ApiResponse<ConfigAllBeans>


    /**
     * Returns lxBean data from api/contact.
     */
    @GET("api/contact")
    suspend fun getContact(): ApiResponse<lxBean>


    /**
     * 获取天气信息
     */
    @GET("api/get/weather")
    suspend fun getWeatherInfo(): ApiResponse<WeatherInfos>

}
