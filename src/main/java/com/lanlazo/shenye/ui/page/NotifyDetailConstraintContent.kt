/*
 * Lays out the notice detail body inside a ConstraintLayout as a full-width shadow ImageView
 * behind a padded WebView. The image runs from the parent's top to the WebView's bottom, so its
 * height follows the WebView.
 */
package com.lanlazo.shenye.ui.page

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.viewmodel.EquityNoticeViewModel

@Composable
fun ConstraintLayoutScope.NotifyDetailConstraintContent(viewModel: EquityNoticeViewModel) {
    val (image, webView) = createRefs()
    AndroidView(
        factory = NotifyDetailImageFactory,
        modifier = Modifier
            .fillMaxWidth()
            .constrainAs(image, notifyDetailHeightConstraint(webView))
    )
    AndroidView(
        factory = NotifyDetailWebViewFactory,
        modifier = Modifier
            .padding(start = 20.dp, top = 15.dp, end = 20.dp, bottom = 20.dp)
            .constrainAs(webView, NotifyDetailTopStartEndConstraint),
        update = NotifyDetailWebViewLoader(viewModel),
    )
}
