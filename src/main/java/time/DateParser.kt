/*
 * Makes DateParser another name for date.DateUtils, so both names reach the same members.
 */
package time

typealias DateParser = date.DateUtils
