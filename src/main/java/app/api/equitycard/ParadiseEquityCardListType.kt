/*
 * Captures ResponseDataBean<BaseListBean<TGCardBean>> for getParadiseEquityCardList; Gson sees the
 * same type as WalletEquityCardListType.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.TGCardBean

internal class ParadiseEquityCardListType : TypeToken<ResponseDataBean<BaseListBean<TGCardBean>>>()
