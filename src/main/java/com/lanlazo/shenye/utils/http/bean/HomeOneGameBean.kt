/*
 * Groups a title with a mutable OneGameBean list; Java serialization needs every entry to be
 * serializable too.
 */
package com.lanlazo.shenye.utils.http.bean

import java.io.Serializable

data class HomeOneGameBean(
    val title: String,
    val configList: MutableList<OneGameBean>
) : Serializable
