/*
 * Serializable login result with public mutable fields and identity-based equality.
 */
package com.lanlazo.shenye.utils.http.bean

import java.io.Serializable

class LoginBean : Serializable {
    var isRealName: Boolean = false
    var unionId: String = ""
    var token: String = ""
    var openId: String = ""
    var data: String = ""
}
