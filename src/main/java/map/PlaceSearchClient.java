/*
 * Runs a paged keyword suggestion query through the Tencent location search SDK and delivers the
 * response to the caller's listener. Each call builds a new TencentSearch bound to the given
 * context. The region is fixed to the literal city name rather than taken from the location
 * argument, which the method ignores. Each page holds 20 entries.
 */
package map;

import android.content.Context;

import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.object.param.SuggestionParam;
import com.tencent.map.tools.net.http.HttpResponseListener;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/**
 * 地址查询辅助工具类
 */
public class PlaceSearchClient {

    /**
     * 根据关键字提示得到搜索地址列表
     * @param activity 上下文
     * @param keyword  关键字
     * @param pageIndex  检索页索引
     * @param location  位置（当前未使用）
     * @param httpResponseListener  回调监听器
     */
    public static void searchSuggestion(Context activity, String keyword, int pageIndex, LatLng location,
                                        HttpResponseListener<BaseObject> httpResponseListener) {
        TencentSearch suggestionSearch = new TencentSearch(activity);
        SuggestionParam suggestionParam = new SuggestionParam(keyword, "海口");
        // pageIndex is passed unchanged, so its base and its valid range are whatever the SDK
        // accepts.
        suggestionParam.pageIndex(pageIndex).pageSize(20);
        suggestionSearch.suggestion(suggestionParam, httpResponseListener);
    }
}
