/*
 * Sends WeChat login, bind and unbind requests to the backend through Retrofit and reports results
 * to an OnHttpResponseListener. Each public method gets a WxLoginApiService from
 * ApiServiceFactory, builds a JSON RequestBean body where the endpoint takes one, and pairs the
 * call with a TypeToken for the expected ResponseDataBean payload. The listener and token go to
 * the inherited createCallback. Calls are enqueued, so every method returns before the server
 * answers and the listener is reached only through that callback.
 */
package com.lanlazo.shenye.utils.http.helper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanlazo.shenye.utils.http.bean.LoginBean;
import com.lanlazo.shenye.utils.http.bean.RequestBean;
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean;
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.api.equitycard.ApiClient;
import app.api.equitycard.ApiServiceFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * 绑定微信信息
 */
public class WxHttpHelper extends ApiClient
{
	/**
	 * Set by create; each call replaces it with a fresh instance for the given base path.
	 */
	public static WxHttpHelper instance;

	public WxHttpHelper(String basePath)
	{
		super(basePath);
	};

	public synchronized static WxHttpHelper create(String basePath)
	{
		instance = new WxHttpHelper(basePath);
		return instance;
	}

	/**
	 * Paths begin with a slash, so Retrofit resolves each against the host root of its base URL,
	 * discarding any path segment of that URL.
	 */
	public interface WxLoginApiService
	{
		// 获取用户信息
		@GET("/sns/userinfo")
		Call<Object> getWxData(@Query("access_token") String access_token, @Query("openid") String openid);

		// 请求access_token对象, 用于拿出token和openid值
		@GET("/sns/oauth2/access_token")
		Call<Object> getAccessToken(@Query("appid") String appid,
									@Query("secret") String secret,
									@Query("code") String code,
									@Query("grant_type") String grant_type);

		// 微信登录
		@POST("/beeToken/equity/app/v1/customer/login/wx")
		Call<ResponseDataBean> wxLogin(@Body RequestBody body);

		// 微信绑定
		@PUT("/beeToken/equity/mine/center/bind/wx")
		Call<ResponseDataBean> bindWx(@HeaderMap Map<String, String> headerMap,
									  @Body RequestBody body);
		// 微信解绑
		@PUT("/beeToken/equity/mine/center/unbind/wx")
		Call<ResponseDataBean> unBindWx(@HeaderMap Map<String, String> headerMap);
	}

	/**
	 * 微信绑定用户信息 2
	 *
	 * @param responseListener
	 * @param code
	 */
	public void bindWx2(OnHttpResponseListener<Object> responseListener, String code)
	{
		// Runs before the inherited headers map is read below; unbindWx does the same, while
		// loginWx sends no header map at all.
		refreshHeaders();
		WxLoginApiService service = ApiServiceFactory.create(WxLoginApiService.class);
		RequestBean requestBean = new RequestBean();
		requestBean.setCode(code);
		requestBean.setType("2");
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(requestBean));
		Call<ResponseDataBean> call = service.bindWx(headers, body);
		// The anonymous subclass keeps the full generic type ResponseDataBean<Object> at runtime,
		// which erasure would drop from a plain class literal; createCallback receives it along
		// with the tag string.
		TypeToken<ResponseDataBean<Object>> typeToken = new TypeToken<ResponseDataBean<Object>>()
		{
		};
		Callback<ResponseDataBean> callback = createCallback(responseListener, typeToken, "getWxData");
		// Asynchronous: bindWx2 returns at once and any outcome arrives through the callback.
		call.enqueue(callback);
	}

	/**
	 * 微信解绑用户信息
	 *
	 * @param responseListener
	 */
	public void unbindWx(OnHttpResponseListener<Object> responseListener)
	{
		refreshHeaders();
		WxLoginApiService service = ApiServiceFactory.create(WxLoginApiService.class);
		Call<ResponseDataBean> call = service.unBindWx(headers);
		TypeToken<ResponseDataBean<Object>> typeToken = new TypeToken<ResponseDataBean<Object>>()
		{
		};
		Callback<ResponseDataBean> callback = createCallback(responseListener, typeToken, "unBindWx");
		call.enqueue(callback);
	}

	/**
	 * 微信登录 1
	 *
	 * @param responseListener
	 * @param code
	 * @param pushId
	 */
	public void loginWx(OnHttpResponseListener<LoginBean> responseListener, String code, String pushId)
	{
		WxLoginApiService service = ApiServiceFactory.create(WxLoginApiService.class);
		RequestBean requestBean = new RequestBean();
		requestBean.setCode(code);
		requestBean.setPushId(pushId);
		requestBean.setType("2");
		Call<ResponseDataBean> call = service.wxLogin(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(requestBean)));
		// LoginBean here matches the listener's type parameter, so the token and listener agree on
		// the payload type.
		TypeToken<ResponseDataBean<LoginBean>> typeToken = new TypeToken<ResponseDataBean<LoginBean>>()
		{
		};
		Callback<ResponseDataBean> callback = createCallback(responseListener, typeToken, "getWxData");
		call.enqueue(callback);
	}
}
