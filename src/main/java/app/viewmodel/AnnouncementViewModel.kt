/*
 * Holds one announcement's title, time and body as Compose state for a detail screen.
 * loadAnnouncement starts a request for the given id. On success it copies the result into the
 * three fields on the UI thread. A failure or a null result leaves the fields unchanged, which at
 * first means empty strings.
 */
package app.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.api.equitycard.UserRepository
import com.lanlazo.shenye.utils.http.bean.AnnouncementBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import thread.ThreadUtils

class AnnouncementViewModel : ViewModel() {
    var content by mutableStateOf("")
        private set
    var time by mutableStateOf("")
        private set
    var title by mutableStateOf("")
        private set

    fun loadAnnouncement(id: String) {
        UserRepository().fetchAnnouncementDetail(object : OnHttpResponseListener<AnnouncementBean> {
            override fun onSuccess(bean: ResponseDataBean<AnnouncementBean>?) {
                // All three fields are written inside one UI-thread block, so readers see title,
                // time and content change together.
                ThreadUtils.runOnUiThread {
                    bean?.run {
                        result?.let {
                            content = it.content
                            time = it.time
                            title = it.title
                        }
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<AnnouncementBean>?) {}
        }, id)
    }
}
