/*
 * Declares the login and account endpoints as a Retrofit interface. These cover SMS-code and
 * WeChat-bind customer login, logout, requesting and verifying a logout code, and merchant
 * registration, password reset and password change. Each method becomes one request carrying the
 * caller's header map and returns an unexecuted Call<ResponseDataBean<Any>>. No method here
 * depends on another, so any order between requesting a code and submitting it is kept by the
 * caller.
 */
package com.lanlazo.shenye.utils.http.listener

import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query

interface LoginApiService {

    /**
     * 验证码登陆
     * @param data 参数
     */
    @POST("/beeToken/equity/app/v1/customer/login/app/sms")
    fun login(@HeaderMap headers: Map<String, String>, @Body data: RequestBody): Call<ResponseDataBean<Any>>

    /**
     * 退出登陆
     */
    @POST("/beeToken/equity/customer/v1/logout")
    fun logout(@HeaderMap headers: Map<String, String>): Call<ResponseDataBean<Any>>

    /**
     * 获取登录验证码
     * @param phone 手机
     */
    @GET("/beeToken/equity/app/v1/customer/login/sms/code")
    fun getSmsCode(@HeaderMap headers: Map<String, String>, @Query("phone") phone: String): Call<ResponseDataBean<Any>>

    /**
     * 微信登陆
     * @param data 参数
     */
    @POST("/beeToken/equity/app/v1/customer/login/sms/wx/bind")
    fun wxBindLogin(@HeaderMap headers: Map<String, String>, @Body data: RequestBody): Call<ResponseDataBean<Any>>

    /**
     * 获取注销验证码
     */
    @GET("/beeToken/equity/app/v1/customer/login/logout/sms/code")
    fun getLogoutCode(@HeaderMap headers: Map<String, String>): Call<ResponseDataBean<Any>>

    /**
     * 提交验证码
     * @param data 参数
     */
    @POST("/beeToken/equity/app/v1/customer/login/logout/sms/verification")
    fun verification(@HeaderMap headers: Map<String, String>, @Body data: RequestBody): Call<ResponseDataBean<Any>>

    /**
     * 获取商家验证码
     * @param account 账号
     */
    @GET("/beeToken/equity/app/v1/merchant/reset/password/code")
    fun getPasswordCode(@HeaderMap headers: Map<String, String>, @Query("account") account: String): Call<ResponseDataBean<Any>>

    /**
     * 提交验证码
     * @param account 账号
     * @param code 手机验证码
     */
    @GET("/beeToken/equity/app/v1/merchant/validation/reset/password/code")
    fun getValidationCode(@HeaderMap headers: Map<String, String>, @Query("account") account: String,@Query("code") code: String): Call<ResponseDataBean<Any>>

    /**
     * 重置密码
     * @param data 参数
     */
    @POST("/beeToken/equity/app/v1/merchant/reset/password")
    fun postResetPassword(@HeaderMap headers: Map<String, String>, @Body data: RequestBody): Call<ResponseDataBean<Any>>

    /**
     * 商家注册
     * @param data 参数
     */
    @POST("/beeToken/equity/app/v1/merchant/registered")
    fun postMerchantRegistered(@HeaderMap headers: Map<String, String>, @Body data: RequestBody): Call<ResponseDataBean<Any>>

    /**
     * 修改密码
     * @param data 参数
     */
    @POST("/beeToken/equity/app/v1/merchant/modify/password")
    fun postModifyPassword(@HeaderMap headers: Map<String, String>, @Body data: RequestBody): Call<ResponseDataBean<Any>>
}
