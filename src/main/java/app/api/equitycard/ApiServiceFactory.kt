package app.api.equitycard

/**
 * Services on the app's base URL: the fixed host, or in a debug build the one stored in UserPrefs.
 */
object ApiServiceFactory {

    @JvmStatic
    fun <T> create(service: Class<T>): T = ApiClient().retrofit.create(service)
}
