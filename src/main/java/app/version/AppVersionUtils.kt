/*
 * Second name for appinfo.AppUtils inside app.version; it adds no members of its own.
 */
package app.version

typealias AppVersionUtils = appinfo.AppUtils
