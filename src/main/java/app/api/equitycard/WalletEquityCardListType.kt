/*
 * Captures ResponseDataBean<BaseListBean<TGCardBean?>> for getWalletEquityCardList, which the
 * page-only getCardList overload also reaches.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.TGCardBean

internal class WalletEquityCardListType : TypeToken<ResponseDataBean<BaseListBean<TGCardBean?>>>()
