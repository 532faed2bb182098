// Stand-in for the Tencent map SDK's HttpResponseListener: the answer of a web service request.
package com.tencent.map.tools.net.http;

public interface HttpResponseListener<T> {
    void onSuccess(int statusCode, T object);

    void onFailure(int statusCode, String errorMessage, Throwable throwable);
}
