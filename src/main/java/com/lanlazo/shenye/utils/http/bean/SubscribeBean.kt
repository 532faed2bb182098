/*
 * Holds a subscription entry's title, time text and flag, and reformats the time for display.
 */
package com.lanlazo.shenye.utils.http.bean

import java.text.SimpleDateFormat
import java.util.Date
import date.DateUtils

data class SubscribeBean (
	val title: String,
	val time: String,
	val flag: Boolean,
) {
	/** 转换为 MM月dd日 HH:mm 格式 */
	fun formatTime(): String {
		if (time.isEmpty()) {
			return ""
		}
		// The input must match yyyy-MM-dd HH:mm:ss; the result drops the year and the seconds.
		val long = DateUtils.string2Millis(time, SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))
		return DateUtils.date2String(Date(long), SimpleDateFormat("MM月dd日 HH:mm"))
	}
}
