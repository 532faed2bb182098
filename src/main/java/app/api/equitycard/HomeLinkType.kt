/*
 * Captures ResponseDataBean<List<LinkBean>> for getHomeLink and, through it, for
 * getAdvertisements.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.LinkBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean

internal class HomeLinkType : TypeToken<ResponseDataBean<List<LinkBean>>>()
