/*
 * Static request helpers, each taking an ApiClient. Each one refreshes the client's token header,
 * creates a PublicApiService proxy, passes the client's header map to the endpoint, and enqueues
 * the call with the client's shared callback. Each anonymous TypeToken keeps the full generic
 * reply type, so the callback can parse the payload into AgreementBean or List<CityBean>; the
 * action string labels the log lines.
 */
package app.api.equitycard;

import com.google.gson.reflect.TypeToken;
import com.lanlazo.shenye.utils.http.bean.AgreementBean;
import com.lanlazo.shenye.utils.http.bean.CityBean;
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean;
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener;
import com.lanlazo.shenye.utils.http.listener.PublicApiService;

import java.util.List;

import retrofit2.Call;

public class ApiRequests {
    //==公共信息==

    //获取协议内容
    public static void getAgreement(ApiClient client,String type, final OnHttpResponseListener<AgreementBean> listener) {
        // Runs first so the map handed to agreement already carries the current token.
        client.refreshHeaders();
        PublicApiService apiService = client.retrofit.create(PublicApiService.class);
        Call<ResponseDataBean> call = apiService.agreement(client.headers, type);

        // The trailing {} creates an anonymous subclass, which is how TypeToken records
        // ResponseDataBean<AgreementBean> at runtime despite erasure.
        call.enqueue(client.createCallback(listener, new TypeToken<ResponseDataBean<AgreementBean>>() {
        }, "agreement"));
    }

    //查询城市列表
    public static void getCityList(ApiClient client, final OnHttpResponseListener<List<CityBean>> listener) {
        // Same order as getAgreement, but the reply payload is parsed as a list of CityBean.
        client.refreshHeaders();
        PublicApiService apiService = client.retrofit.create(PublicApiService.class);
        Call<ResponseDataBean> call = apiService.getCity(client.headers);

        call.enqueue(client.createCallback(listener, new TypeToken<ResponseDataBean<List<CityBean>>>() {
        }, "getCity"));
    }

}
