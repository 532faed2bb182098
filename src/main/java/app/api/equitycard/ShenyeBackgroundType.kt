/*
 * Captures ResponseDataBean<HomeRecommendBean> for getShenyeBackground: a single item, not
 * HomeRecommendType's list.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.HomeRecommendBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean

internal class ShenyeBackgroundType : TypeToken<ResponseDataBean<HomeRecommendBean>>()
