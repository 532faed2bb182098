/*
 * Uploads one local image through PublicApiService.uploadFile and stores the returned address in
 * the FileUploadBean's url. A bean that already has a url skips the network. Results go to an
 * OnResponseListener, and failures always receive the original bean. Server messages from failed
 * uploads are toasted by posting to the given Handler, because client callbacks arrive on a
 * background thread.
 */
package app.api.equitycard;

import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lanlazo.shenye.utils.http.bean.FileUploadBean;
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean;
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener;
import com.lanlazo.shenye.utils.http.listener.OnResponseListener;
import com.lanlazo.shenye.utils.http.listener.PublicApiService;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.format.ToastUtils;
import log.Logger;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class FileUploader {
    //上传文件
    public static void upload(ApiClient client, final OnResponseListener<FileUploadBean> listener, final FileUploadBean resData, final Handler uiHandler) {
        // A non-empty url means this bean was uploaded earlier, so success is reported
        // synchronously with no request.
        if (!TextUtils.isEmpty(resData.getUrl())) {
            Logger.info("uploaded>>existed");
            listener.onSuccess(resData);
        } else {
            PublicApiService apiService = client.retrofit.create(PublicApiService.class);
            final File file = new File(resData.getFilePath());
            // A missing file is reported synchronously through onFailure, and no request is made.
            if (!file.exists()) {
                listener.onFailure(resData);
            } else {
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                MultipartBody.Part part = null;
                try {
                    part = MultipartBody.Part.createFormData("file", URLEncoder.encode(file.getName(), "UTF-8"), requestBody);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                Call<ResponseDataBean> call = apiService.uploadFile(part);
                // The shared callback parses the reply as ResponseDataBean<String> and reports
                // through this inner listener, which maps the result back onto the caller's bean.
                call.enqueue(client.createCallback(new OnHttpResponseListener<String>() {

                    @Override
                    public void onSuccess(ResponseDataBean<String> responseDataBean) {
                        // The reply's data string becomes the bean's url, so calling upload again
                        // with this bean returns at once.
                        resData.setUrl(responseDataBean.getData());
                        listener.onSuccess(resData);
                    }

                    @Override
                    public void onFailure(ResponseDataBean<String> result) {
                        // Without a handler, or with a null result from a transport failure or an
                        // empty body, no toast is shown, but the listener is still told.
                        if (uiHandler != null) {
                            uiHandler.post(() -> {
                                if (result != null)
                                    ToastUtils.show(result.getMsg());
                            });
                        }
                        listener.onFailure(resData);
                    }
                }, new TypeToken<ResponseDataBean<String>>() {
                }, "uploadFile"));
            }
        }
    }
}
