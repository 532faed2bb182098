/*
 * Makes the home tab's network calls on top of ApiClient. The unread-notice and wallet-button
 * requests refresh the client's headers, build their Retrofit service, and enqueue a call whose
 * callback, made by createCallback, parses the body into the response type the TypeToken gives.
 * Banner links are delegated to a new ShopApi.
 */
package api

import app.api.equitycard.ApiClient
import app.api.equitycard.ShopApi
import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.LinkBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.WalletButtonBean
import com.lanlazo.shenye.utils.http.listener.CardApiService
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import com.lanlazo.shenye.utils.http.listener.UserApiService

/**
 * The home tab's requests: unread notice count, banner links and the wallet button switches.
 */
class HomeRepository : ApiClient() {

    fun notifyUnreadCount(listener: OnHttpResponseListener<Int>) {
        // Runs before headers is read, so the call carries what refreshHeaders has just written.
        refreshHeaders()
        retrofit.create(UserApiService::class.java).getNotifyUnRead(headers)
            .enqueue(createCallback(listener, object : TypeToken<ResponseDataBean<Int>>() {}, "getNotifyUnRead"))
    }

    /**
     * This request goes through ShopApi.getHomeLink, so no header refresh happens here.
     */
    fun homeLink(listener: OnHttpResponseListener<List<LinkBean>>, advertisePageType: String) =
        ShopApi().getHomeLink(listener, advertisePageType)

    fun walletButtons(listener: OnHttpResponseListener<WalletButtonBean>) {
        refreshHeaders()
        retrofit.create(CardApiService::class.java).myWalletButton(headers)
            .enqueue(createCallback(listener, object : TypeToken<ResponseDataBean<WalletButtonBean>>() {}, "myWalletButton"))
    }
}
