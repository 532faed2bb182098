/*
 * Shows the user's blind boxes in a Compose list hosted by a view-binding activity, with
 * pull-to-refresh, links to the order and opening-record screens, and a popup for opening a box.
 * Callers enter through open, or through the start and Launcher wrappers that call it, which pass
 * id and title as extras; initView copies them into boxId and boxTitle before building the UI. The
 * list reads viewModel.boxes and viewModel.isLoading, and this file asks for a reload in three
 * places: at the end of initView, on pull-to-refresh, and when the popup is dismissed. Tapping a
 * row fetches that box's open data through BoxApi, then hands the result on the UI thread to a
 * single, reused BoxOpenPopup.
 */
package com.lanlazo.shenye.module.main.box

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityComposeBinding
import com.lanlazo.shenye.utils.http.bean.BoxMyBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import app.api.equitycard.BoxApi
import app.popup.BoxOpenPopup
import theme.colorAccent
import theme.colorTextHint
import theme.colorTextPrimary
import theme.colorTextSecondary
import app.box.BoxListViewModel
import me.share.utils.ActionBar
import thread.ThreadUtils
import router.Router
import date.DateUtils
import com.lanlazo.shenye.module.main.selection.SelectionActivity
import java.text.SimpleDateFormat
import java.util.HashMap

class BoxMyListActivity : BaseActivity<ActivityComposeBinding>() {

    /**
     * Built directly as a field, so each activity instance has its own view model; the list and
     * the refresh indicator read its boxes and isLoading.
     */
    val viewModel = BoxListViewModel()
    /**
     * Both stay empty strings if the launching intent lacks the extra, and that empty id is then
     * passed on to the prize and record screens.
     */
    var boxId = ""
    var boxTitle = ""
    /**
     * Created on first use in showBoxPopup and then reused, so at most one popup exists per
     * activity.
     */
    private var popup: BoxOpenPopup? = null

    companion object {
        /**
         * 跳转到盲盒列表
         */
        fun open(activity: Activity, id: String, title: String) {
            // The keys "id" and "title" must match the extras that initView reads back.
            val params = HashMap<String, Any>()
            params["id"] = id
            params["title"] = title
            // Request code 1 is the same value that onActivityResult below checks before it
            // forwards an id.
            Router.navigate(activity, BoxMyListActivity::class.java, 1, params)
        }

        /**
         * Same as open, with the same arguments.
         */
        fun start(activity: Activity, id: String, title: String) = open(activity, id, title)

        @JvmField
        val launcher: Launcher = Launcher()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reacts only to request code 1 with RESULT_OK and a non-null intent. If the intent also
        // carries an "id", that id is passed back as this activity's own result and the screen
        // closes, so the id travels up to whoever opened this list. A missing id leaves the screen
        // open.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            // This local boxId shadows the field of the same name; the field is not changed here.
            val boxId: String? = data.getStringExtra("id")
            boxId?.let {
                val intent = Intent()
                intent.putExtra("id", it)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun initView() {
        // The extras are read before setContent, so the click lambdas below see the launched id
        // and title.
        intent.getStringExtra("id")?.let { boxId = it }
        intent.getStringExtra("title")?.let { boxTitle = it }

        binding.composeView.setContent {
            Column(modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFFF6F6F6))) {
                // The ActionBar is a classic Android view, wrapped in AndroidView so it sits at
                // the top of the Compose column.
                AndroidView(factory = { context ->
                    ActionBar(context).apply {
                        setTitleText("我的盲盒", true)
                        applyStatusBarPadding()
                        setViewLineVisible(true)
                    }
                })

                // Each link is clickable on both its text and its arrow icon, and both open the
                // same screen.
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(15.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start) {
                    Text(text = "我的盲盒订单",
                        color = colorTextPrimary,
                        fontSize = 16.sp,
                        modifier = Modifier
                            .clickable {
                                BoxMyPrizeActivity.open(this@BoxMyListActivity,
                                    boxId,
                                    boxTitle,
                                    1)
                            }
                            .padding(end = 5.dp))
                    Icon(painter = painterResource(id = R.drawable.ic_right_8_14),
                        contentDescription = null,
                        tint = colorTextPrimary,
                        modifier = Modifier.clickable {
                            BoxMyPrizeActivity.open(this@BoxMyListActivity, boxId, boxTitle, 1)
                        })
                    // The weighted spacer takes all leftover width, pushing the record link to the
                    // right edge while the order link stays on the left.
                    Spacer(modifier = Modifier
                        .height(1.dp)
                        .width(0.dp)
                        .weight(1f))
                    Text(text = "我的开盒记录",
                        color = colorTextPrimary,
                        fontSize = 16.sp,
                        modifier = Modifier
                            .clickable {
                                BoxOpenRecordActivity.open(this@BoxMyListActivity, boxId)
                            }
                            .padding(end = 5.dp))
                    Icon(painter = painterResource(id = R.drawable.ic_me_card_right),
                        contentDescription = null,
                        tint = colorTextPrimary,
                        modifier = Modifier.clickable {
                            BoxOpenRecordActivity.open(this@BoxMyListActivity, boxId)
                        })
                }

                val swipeRefreshState = rememberSwipeRefreshState(false)
                // Assigned on every recomposition, so the indicator follows the view model's
                // loading flag rather than only its own swipe state.
                swipeRefreshState.isRefreshing = viewModel.isLoading
                SwipeRefresh(state = swipeRefreshState,
                    onRefresh = { viewModel.loadBoxes() },
                    indicator = { refreshState, trigger ->
                        SwipeRefreshIndicator(refreshState, trigger)
                    }) {
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // When the list is empty, a single placeholder item is shown instead, so
                        // pull-to-refresh still has scrollable content.
                        if (viewModel.boxes.isNotEmpty()) {
                            items(viewModel.boxes) { box ->
                                val time = DateUtils.parseMillis(box.expiresTime,
                                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))
                                // An expiry time that is at or before the current moment marks the
                                // box as expired. Expiry only changes how the row looks: the click
                                // handler below runs for expired rows too.
                                val isDisable = time <= System.currentTimeMillis()
                                // clip comes before clickable and background, so both the press
                                // ripple and the white fill follow the 12dp rounded corners.
                                Row(modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(15.dp, 0.dp, 15.dp, 15.dp)
                                    .clip(RoundedCornerShape(12.dp))
                                    .clickable {
                                        // Uses the box's activityId, not the screen's boxId, so
                                        // each row asks for its own box.
                                        requestBoxList(box.activityId)
                                    }
                                    .background(Color.White),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top) {
                                    Box(modifier = Modifier
                                        .padding(15.dp, 8.dp, 15.dp, 8.dp)
                                        .size(112.dp, 103.dp),
                                        contentAlignment = Alignment.Center) {
                                        // A type of "4" picks one image; every other type value,
                                        // including an empty one, falls back to the second.
                                        Image(painter = painterResource(id = if (box.type == "4") R.mipmap.ic_box_my_kjf
                                        else R.mipmap.ic_box_my_cjf),
                                            contentDescription = null,
                                            modifier = Modifier.alpha(if (isDisable) 0.6f else 1f))
                                        // Expired boxes get their image dimmed to 60% opacity plus
                                        // a translucent dark circle with a label laid over it.
                                        if (isDisable) {
                                            Text(text = "已失效",
                                                color = Color.White,
                                                fontSize = 15.sp,
                                                modifier = Modifier
                                                    .size(54.dp)
                                                    .background(Color(0x60000000), CircleShape)
                                                    .padding(5.dp, 17.dp, 0.dp, 0.dp))
                                        }
                                    }
                                    Column(modifier = Modifier) {
                                        Text(text = box.activityName,
                                            fontSize = 15.sp,
                                            fontWeight = FontWeight.Bold,
                                            color = if (isDisable) colorTextHint else colorTextPrimary,
                                            modifier = Modifier.padding(0.dp, 15.dp, 0.dp, 0.dp))
                                        Text(text = "数量：${box.boxAmount}",
                                            fontSize = 15.sp,
                                            color = if (isDisable) colorTextHint else colorTextSecondary,
                                            modifier = Modifier.padding(0.dp, 9.dp, 0.dp, 0.dp))
                                        // The open prompt appears only for boxes that have not
                                        // expired. The first padding acts as a margin above the
                                        // gradient pill, and the second pads the text inside it.
                                        if (!isDisable) {
                                            Text(text = "立即开启",
                                                fontSize = 13.sp,
                                                color = Color.White,
                                                modifier = Modifier
                                                    .padding(0.dp, 12.dp, 0.dp, 0.dp)
                                                    .background(Brush.horizontalGradient(listOf(Color(0xFF2720DE),
                                                        Color(0xFF6F00FC))),
                                                        CircleShape)
                                                    .padding(11.dp, 4.dp, 12.dp, 3.dp))
                                        }
                                    }
                                }
                            }
                        } else {
                            item {
                                Column(modifier = Modifier
                                    .fillMaxSize()
                                    .padding(0.dp, 100.dp, 0.dp, 0.dp),
                                    horizontalAlignment = Alignment.CenterHorizontally) {
                                    Image(painter = painterResource(id = R.drawable.ic_bg_empty_box),
                                        contentDescription = null)
                                    Text(text = "暂无宝箱",
                                        color = colorTextHint,
                                        fontSize = 15.sp)
                                    Row(modifier = Modifier
                                        .padding(0.dp, 10.dp, 0.dp, 0.dp)
                                        .clickable {
                                            // openActivity comes from BaseActivity and starts the
                                            // selection screen with no extras.
                                            openActivity(SelectionActivity::class.java)
                                        },
                                        verticalAlignment = Alignment.CenterVertically,
                                        horizontalArrangement = Arrangement.Start) {
                                        Text(text = "前往查看盲盒活动",
                                            color = colorAccent,
                                            fontSize = 15.sp)
                                        Spacer(modifier = Modifier.width(5.dp))
                                        Icon(painter = painterResource(id = R.drawable.ic_me_card_right),
                                            contentDescription = null,
                                            tint = colorAccent)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Starts the first load after the content is set, so the refresh indicator can show while
        // it runs.
        viewModel.loadBoxes()
    }

    /**
     * 请求盲盒数据
     */
    private fun requestBoxList(id: String) {
        // The id is passed as the last argument, after the listener, and the same id is later
        // given to the popup.
        BoxApi().getMyBoxOpen(object : OnHttpResponseListener<BoxMyBean> {
            override fun onFailure(responseDataBean: ResponseDataBean<BoxMyBean>?) {
                // Failures are moved to the UI thread but do nothing else, so a failed tap shows
                // no feedback.
                ThreadUtils.runOnUiThread {
                }
            }

            override fun onSuccess(responseDataBean: ResponseDataBean<BoxMyBean>?) {
                ThreadUtils.runOnUiThread {
                    // A null response or a null result is ignored, and then no popup is shown.
                    responseDataBean?.result?.let { showBoxPopup(it, id) }
                }
            }
        }, id)
    }

    /**
     * 打开盲盒弹窗
     */
    private fun showBoxPopup(box: BoxMyBean, id: String) {
        if (popup == null) {
            popup = BoxOpenPopup(this)
        }
        // The popup is rebound on every call, so a reused popup shows the box that was tapped most
        // recently.
        popup?.bindBox(myBox = box, id = id)
        popup?.setActivity(this)
        // A fresh listener is set each time; on dismiss it reloads the list so box counts and
        // expiry reflect what was opened.
        popup?.setListener(object : BoxOpenPopup.OnBoxDismissListener {
            override fun onDismiss() {
                viewModel.loadBoxes()
            }
        })
        // A tap that arrives while the popup is already visible only rebinds its data, without
        // showing it a second time. The popup is shown over the window's decor view.
        if (!popup!!.isShowing) {
            popup?.show(window.decorView as ViewGroup)
        }
    }

    /**
     * Lets callers that hold the companion's launcher instance start this screen; both of its
     * methods do exactly what open does.
     */
    class Launcher {
        fun start(activity: Activity, id: String, title: String) = open(activity, id, title)

        fun launch(activity: Activity, id: String, title: String) = open(activity, id, title)
    }
}
