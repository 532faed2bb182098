/*
 * Serializable id and issue type pair with data-class equality and hashing.
 */
package com.lanlazo.shenye.utils.http.bean

import java.io.Serializable

data class IssueTypeBean (
    val id:String,
    val issueType:String
):Serializable
