/*
 * Captures ResponseDataBean<TGCardBean> for getParadiseEquityQrcode, which fetches a single card
 * by id.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.TGCardBean

internal class ParadiseEquityQrcodeType : TypeToken<ResponseDataBean<TGCardBean>>()
