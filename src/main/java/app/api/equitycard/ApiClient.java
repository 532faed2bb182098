/*
 * Builds a Retrofit client over OkHttp with a Gson converter and turns each raw ResponseDataBean
 * reply into a typed result for an OnHttpResponseListener. The constructor stores the base URL,
 * adds the JSON content-type header and calls init. In debug builds, init replaces the base URL
 * with one read from UserPrefs. Request helpers call refreshHeaders first so the stored login
 * token is in the shared headers map, then pass that map to the service method. createCallback
 * turns the generic body back into JSON and parses it again with the caller's TypeToken, and for
 * some empty or coded replies it posts EventBus events.
 */
package app.api.equitycard;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lanlazo.shenye.utils.http.bean.EventBean;
import com.lanlazo.shenye.utils.http.bean.LoginBean;
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean;
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.prefs.UserPrefs;
import app.config.AppConfig;
import json.JsonUtils;
import app.logging.HttpLogSink;
import log.Logger;
import app.message.MessageUtil;

/**
 * 网络请求配置
 * 获取retrofit实例
 */
public class ApiClient {

    //自定义请求头
    public Map<String, String> headers = new HashMap<>();
    /**
     * Both names point to one map object, so a put through either is seen through the other.
     */
    public Map<String, String> mapHeader = headers;

    /**
     * init reads this and, in debug builds, overwrites it, so the constructor argument only takes
     * effect when debug is off.
     */
    public String baseUrl;
    /**
     * Rebuilt by every init call; ApiRequests and FileUploader create service proxies from it
     * directly.
     */
    public Retrofit retrofit;
    public Retrofit.Builder builder;
    /**
     * Holds the login data last read by refreshHeaders.
     */
    public LoginBean loginBean;

    public ApiClient() {
        // Delegates so init still runs; debug builds then replace the default base URL with the
        // stored one.
        this("https://api.example");
    }

    public ApiClient(String baseUrl) {
        this.baseUrl = baseUrl;
        // Put before init and kept across refreshHeaders, which only adds or replaces the token
        // key.
        ApiClient.this.headers.put("Content-Type", "application/json");
        // Must come after baseUrl is assigned, because init reads it when building Retrofit.
        init();
    }

    //构造OKhttpclient
    public OkHttpClient createHttpClient(Map<String, String> map) {
        // In debug builds every request and response body is logged through HttpLogSink; otherwise
        // the client has no interceptors.
        if (AppConfig.debug) {
            //日志拦截器
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLogSink());
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            return new OkHttpClient.Builder().addInterceptor(logging).build();
        } else
            return new OkHttpClient.Builder().build();
    }

    //初始化Retrofit
    public final void init() {

        // The override happens before the builder is made, and Retrofit's baseUrl rejects a string
        // that is not a valid HTTP URL, so the stored preference must hold one.
        if (AppConfig.debug) {
            baseUrl = UserPrefs.getBaseUrl();
        }
        // Callbacks run on a new single background thread instead of the Android main thread, so
        // listeners that touch views must post to the UI thread themselves.
        builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(createHttpClient(headers))
                .addConverterFactory(GsonConverterFactory.create(JsonUtils.getInstance().getGson()))
                .callbackExecutor(Executors.newSingleThreadExecutor());

        retrofit = builder.build();
    }

    /**
     * 公用回调
     */
    public <T> Callback<ResponseDataBean> createCallback(final OnHttpResponseListener<T> listener,
                                                         final TypeToken type,
                                                         final String action) {
        // A null listener skips all parsing and only logs; a null body goes to onFailure(null) and
        // stops there.
        return new Callback<ResponseDataBean>() {
            @Override
            public void onResponse(Call<ResponseDataBean> call, Response<ResponseDataBean> response) {
                if (listener != null) {
                    ResponseDataBean resData = response.body();
                    if (resData == null) {
                        listener.onFailure(null);
                        return;
                    }
                    //请求成功
                    if (resData.isSuccessful()) {
                        // data, rows and result are tried in that order, and the first one that is
                        // neither null nor the empty string decides the branch. For example, with
                        // data null and rows a list, the rows branch runs. The whole bean is
                        // serialized and parsed again with type, so the payload comes out as the
                        // caller's concrete class, such as ResponseDataBean<List<CityBean>>.
                        Logger.debug(action + ".no<T>.result.onSuccess=" + resData.toString());
                        //创建解析类型，直接带入type，可在对应的函数调用中添加所需格式的Data泛型，在这里规定type为ResponseDataBean<T>

                        ResponseDataBean<T> finalData;
                        String source;
                        if (resData.getData() != null && !resData.getData().equals("")) {
                            source = JsonUtils.getInstance().toJson(resData);
                            finalData = JsonUtils.getInstance().fromJson(source, type.getType());
                            listener.onSuccess(finalData);
                        } else if (resData.getRows() != null && !resData.getRows().equals("")) {
                            source = JsonUtils.getInstance().toJson(resData);
                            finalData = JsonUtils.getInstance().fromJson(source, type.getType());
                            listener.onSuccess(finalData);
                        } else if (resData.getResult() != null && !resData.getResult().equals("")) {
                            source = JsonUtils.getInstance().toJson(resData);
                            finalData = JsonUtils.getInstance().fromJson(source, type.getType());
                            listener.onSuccess(finalData);
                        } else {
                            // All three payloads are empty here. A body code of 401 posts
                            // refresh_login_out, and then the raw bean, with its payload cleared,
                            // goes to onSuccess without being parsed again.
                            if (response.body().getCode() == 401) {
                                EventBus.getDefault().post("refresh_login_out");
                            }
                            resData.clearData();
                            listener.onSuccess(resData);
                        }

                    } else {
                        // Even with a failed status, a reply that still has a payload is parsed
                        // and handed to onSuccess, so a listener has to read the bean's own status
                        // to tell the two cases apart.
                        Logger.error(action + ".no<T>.result.onFailure=" + resData.toString());
                        ResponseDataBean<T> finalData;
                        String source;
                        if (resData.getData() != null && !resData.getData().equals(""))
                        {
                            source = JsonUtils.getInstance().toJson(resData);
                            finalData = JsonUtils.getInstance().fromJson(source, type.getType());
                            listener.onSuccess(finalData);
                        } else if (resData.getRows() != null && !resData.getRows().equals("")) {
                            source = JsonUtils.getInstance().toJson(resData);

                            // Gson cannot read an empty string into a list or object field. These
                            // four keys are rewritten first: "imgList":"" becomes "imgList":[],
                            // and the last key becomes null. Only exact matches with no space
                            // after the colon change, which is the form Gson's own output uses.
                            source = source.replace("\"imgList\":\"\"", "\"imgList\":[]");
                            source = source.replace("\"assetImg\":\"\"", "\"assetImg\":[]");
                            source = source.replace("\"unionShopList\":\"\"", "\"unionShopList\":[]");
                            source = source.replace("\"info4AndroidDTO\":\"\"", "\"info4AndroidDTO\":null");
                            finalData = JsonUtils.getInstance().fromJson(source, type.getType());
                            listener.onSuccess(finalData);
                        } else if (resData.getResult() != null && !resData.getResult().equals("")) {
                            source = JsonUtils.getInstance().toJson(resData);
                            finalData = JsonUtils.getInstance().fromJson(source, type.getType());
                            listener.onSuccess(finalData);
                        } else {
                            // With no payload, the listener gets the bean through onFailure. Its
                            // msg is shown to the user unless it is empty or equal to one of the
                            // two fixed messages.
                            listener.onFailure(resData);
                            if (!TextUtils.isEmpty(resData.getMsg()) &&
                                    !(resData.getMsg().equals("\u67e5\u8be2\u4fe1\u606f\u4e0d\u5b58\u5728") || resData.getMsg().equals(
                                            "\u6d3b\u52a8\u5df2\u4e0b\u67b6"))) {
                                MessageUtil.show(resData.getMsg());
                            }
                            //登录退出
                            if (response.body().getCode() == -9998) {
                                // This runs for body code -9998. Only the getWalletInfo action
                                // posts a to_wallet_login EventBean, and it does so before the
                                // refresh_login_out event that every action posts.
                                if (action.equals("getWalletInfo"))
                                    EventBus.getDefault().post(new EventBean("to_wallet_login", null, 0, 0, ""));
                                EventBus.getDefault().post("refresh_login_out");
                            }
                        }
                    }
                } else {
                    // String.valueOf prints a null body as "null" instead of throwing.
                    Logger.error(action + ".http.=" + String.valueOf(response.body()));
                }
            }

            @Override
            public void onFailure(Call<ResponseDataBean> call, Throwable e) {
                // A transport failure with no response at all is reported as onFailure(null), the
                // same signal as an empty body.
                Logger.error(action + ".http.Throwable=" + e.getMessage());
                if (listener != null) listener.onFailure(null);
            }
        };
    }

    /**
     * The proxy is tied to the retrofit instance that exists now; a later init call does not
     * change proxies already created.
     */
    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    //更新headers的内容
    public void refreshHeaders() {
        // Reads the stored login and puts its token under X-Access-Token, replacing any earlier
        // value; it must run before a request for the current token to go out with headers.
        loginBean = UserPrefs.getLoginData();
        headers.put("X-Access-Token", loginBean.getToken());
    }


}
