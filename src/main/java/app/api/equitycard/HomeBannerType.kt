/*
 * Captures ResponseDataBean<List<BannerBean>> for getHomeBanner, which getBanners also reaches.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.BannerBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean

internal class HomeBannerType : TypeToken<ResponseDataBean<List<BannerBean>>>()
