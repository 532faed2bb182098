package app.net.request

interface RequestFactory {
    
    /**
     * Produces the API object that newCall turns into an executable call.
     */
    fun request(): BaseApi
    
    fun newCall(api: BaseApi): ApiCall
}
