/*
 * Captures ResponseDataBean<Int?> for getWalletEquityCardCount's headers-only request.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean

internal class WalletEquityCardCountType : TypeToken<ResponseDataBean<Int?>>()
