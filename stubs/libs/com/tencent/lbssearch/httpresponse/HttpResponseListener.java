// Stand-in for the Tencent search SDK's HttpResponseListener: the search answer (the map SDK's listener under the search package).
package com.tencent.lbssearch.httpresponse;

public interface HttpResponseListener<T> extends com.tencent.map.tools.net.http.HttpResponseListener<T> {
}
