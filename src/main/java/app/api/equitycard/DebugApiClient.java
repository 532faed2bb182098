/*
 * Sets up a Retrofit client over OkHttp with a Gson converter. Its callback turns each raw
 * ResponseDataBean reply into a typed result for an OnHttpResponseListener. The constructor stores
 * the base URL, adds the JSON content-type header and calls init. In debug builds, init reads the
 * base URL from UserPrefs and changes the text 6085 in it to 6087. Callers should call
 * refreshHeaders before a request so the login token is in headers. Some empty or coded replies
 * also post a refresh_login_out event on EventBus.
 */
package app.api.equitycard;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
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
public class DebugApiClient {

    //自定义请求头
    public Map<String, String> headers = new HashMap<>();

    /**
     * Overwritten by init in debug builds, so the constructor argument only counts when debug is
     * off.
     */
    public String baseUrl;
    public Retrofit retrofit;
    /**
     * Kept after build; init assigns a fresh builder each time it runs.
     */
    public Retrofit.Builder builder;

    /**
     * Set by refreshHeaders to the login data it last read.
     */
    public LoginBean loginBean;

    public DebugApiClient() {
        // Delegates so that headers and init are set up the same way as with an explicit URL.
        this("https://api.example");
    }

    public DebugApiClient(String baseUrl) {
        this.baseUrl = baseUrl;
        // Added before init and never removed; refreshHeaders only touches the token key.
        DebugApiClient.this.headers.put("Content-Type", "application/json");
        // Runs last because it reads baseUrl to build the Retrofit instance.
        init();
    }

    //构造OKhttpclient
    public OkHttpClient createHttpClient(Map<String, String> map) {
        // Debug builds log full request and response bodies through HttpLogSink; release builds
        // get a client with no interceptors.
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


        if (AppConfig.debug) {
            baseUrl = UserPrefs.getBaseUrl();
            // Every occurrence of the text 6085 in the stored URL becomes 6087. A URL without that
            // text passes through unchanged.
            baseUrl = baseUrl.replace("6085", "6087");
        }
        // Callbacks run on a new single background thread, not on the Android main thread, so view
        // work in listeners must be posted elsewhere.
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
        // A null listener only logs the body; a null body sends onFailure(null) and returns.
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
                        // data, rows and result are checked in that order, and the first that is
                        // neither null nor the empty string is used. The bean is serialized and
                        // parsed again with type so that its payload takes the caller's concrete
                        // class.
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
                            // With every payload empty, a body code of 401 posts
                            // refresh_login_out, and the cleared raw bean is still passed to
                            // onSuccess.
                            if (response.body().getCode() == 401) {
                                EventBus.getDefault().post("refresh_login_out");
                            }
                            resData.clearData();
                            listener.onSuccess(resData);
                        }

                    } else {
                        // A failed status that still carries a payload is parsed and sent to
                        // onSuccess, the same as a success, so listeners must read the bean's
                        // status to tell them apart.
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

                            // Gson cannot read an empty string into a list or object field, so
                            // these four keys are rewritten before parsing. For example,
                            // "imgList":"" becomes "imgList":[], and info4AndroidDTO becomes null.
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
                            // With no payload, onFailure gets the bean. Its msg is shown unless it
                            // is empty or equals one of the two fixed messages.
                            listener.onFailure(resData);
                            if (!TextUtils.isEmpty(resData.getMsg()) &&
                                    !(resData.getMsg().equals("\u67e5\u8be2\u4fe1\u606f\u4e0d\u5b58\u5728") || resData.getMsg().equals(
                                            "\u6d3b\u52a8\u5df2\u4e0b\u67b6"))) {
                                MessageUtil.show(resData.getMsg());
                            }
                            //登录退出
                            if (response.body().getCode() == -9998) {
                                // This is reached for body code -9998, and it posts the same
                                // refresh_login_out event as the 401 case above.
                                EventBus.getDefault().post("refresh_login_out");
                            }
                        }
                    }
                } else {
                    // String.valueOf keeps a null body from throwing while it is logged.
                    Logger.error(action + ".http.=" + String.valueOf(response.body()));
                }
            }

            @Override
            public void onFailure(Call<ResponseDataBean> call, Throwable e) {
                // A network failure with no response gives onFailure(null), the same signal as an
                // empty body.
                Logger.error(action + ".http.Throwable=" + e.getMessage());
                if (listener != null) listener.onFailure(null);
            }
        };
    }

    //更新headers的内容
    public void refreshHeaders() {
        // Puts the stored token under X-Access-Token, replacing any previous one, for requests
        // that pass headers.
        loginBean = UserPrefs.getLoginData();
        headers.put("X-Access-Token", loginBean.getToken());
    }
}
