package app.net.request

/**
 * A request ready to run, as RequestFactory.newCall makes it.
 */
interface ApiCall
