/*
 * Alias of AppUtils in the same package; it names the same object and adds nothing.
 */
package appinfo

typealias AppInfo = AppUtils
