/*
 * Captures ResponseDataBean<WalletButtonBean?> for getMarketPlantButton, which calls the service's
 * marketPlantButton.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.WalletButtonBean

internal class MarketPlantButtonType : TypeToken<ResponseDataBean<WalletButtonBean?>>()
