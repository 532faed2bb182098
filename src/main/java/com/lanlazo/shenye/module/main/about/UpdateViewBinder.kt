package com.lanlazo.shenye.module.main.about

import android.view.View
import android.widget.TextView
import ba.a_2
import ba.b
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.AppVersionBean
import u9.c_2

/**
 * Fills the custom update layout with the version name and release notes from the server response.
 */
class UpdateViewBinder(private val bean: AppVersionBean) : c_2 {
    override fun a(
        view: View?,
        updateConfig: b,
        uiConfig: a_2
    ) {
        // The view may be null or lack these ids; safe calls then skip the text.
        val tvContent = view?.findViewById<TextView>(R.id.content)
        view?.findViewById<TextView?>(R.id.version)?.run {
            text = bean.name
        }
        tvContent?.text = bean.content
    }

}
