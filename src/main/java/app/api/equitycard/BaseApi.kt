package app.api.equitycard

/**
 * Base of the repositories that build their services with ApiServiceFactory.
 */
open class BaseApi : ApiClient()
