/*
 * Keeps ResponseDataBean<List<OneGameBean>> visible at runtime for getWalletActivityCardList's
 * plain, unpaged list.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.OneGameBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean

internal class ActivityCardListType : TypeToken<ResponseDataBean<List<OneGameBean>>>()
