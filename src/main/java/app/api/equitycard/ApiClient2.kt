/*
 * Makes ApiClient2 another name for ApiServiceFactory.
 */
package app.api.equitycard

typealias ApiClient2 = ApiServiceFactory
