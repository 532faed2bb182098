/*
 * Creates a BaseApi request and turns a given BaseApi into an ApiCall.
 */
package app.net.request

import app.api.equitycard.BaseApi

interface RequestFactory {
    
    fun request(): BaseApi
    
    fun newCall(api: BaseApi): ApiCall
}
