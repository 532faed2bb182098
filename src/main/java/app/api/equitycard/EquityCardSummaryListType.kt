/*
 * Captures ResponseDataBean<BaseListBean<CardBean>> for getEquityCardSummaryList, which
 * getCardList with a typeId also reaches.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.CardBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean

internal class EquityCardSummaryListType : TypeToken<ResponseDataBean<BaseListBean<CardBean>>>()
