/*
 * Captures ResponseDataBean<List<HomeRecommendBean>> for getHomeRecommend; ShenyeBackgroundType is
 * the single-item form.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.HomeRecommendBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean

internal class HomeRecommendType : TypeToken<ResponseDataBean<List<HomeRecommendBean>>>()
