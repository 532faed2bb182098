package com.lanlazo.shenye.module.main.paradise

import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.lanlazo.shenye.ui.page.loadHtmlContent
import app.theme.AppColors
import app.card.list.HomeDigitalViewModel

/**
 * Shows the activity detail section: a bold heading, then the HTML from vm.homeDigital.activityDetail;
 * update reruns when the state read changes, reloading the content.
 */
@Composable
fun ParadiseDetailsImage(vm: HomeDigitalViewModel) {
    // The title and the WebView are emitted without a wrapping layout, so their arrangement
    // depends on the caller's container.
    Text(
        text = "活动详情",
        modifier = Modifier.padding(start = 15.dp, top = 20.dp, bottom = 20.dp),
        color = AppColors.primaryText(),
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )
    // The activity detail is HTML content, rendered in a WebView
    AndroidView(
        factory = { context -> WebView(context) },
        modifier = Modifier
            .padding(start = 15.dp, end = 15.dp)
            .fillMaxWidth(),
        update = { it.loadHtmlContent(vm.homeDigital.activityDetail) }
    )
}
