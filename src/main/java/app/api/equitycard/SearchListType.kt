/*
 * Captures ResponseDataBean<BaseListBean<SearchBean>> for getSearchList, which returns paged
 * results for a name and an optional searchType.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.SearchBean

internal class SearchListType : TypeToken<ResponseDataBean<BaseListBean<SearchBean>>>()
