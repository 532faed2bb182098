/*
 * Builds the notice detail screen from an EquityNoticeViewModel. A LaunchedEffect on the id loads
 * the notice. A LazyColumn then shows three items: a header card with the name and codes,
 * NotifyDetailConstraintContent, and NotifyDetailPageContent. Each card is a ConstraintLayout that
 * puts a native ImageView background under Compose content, with the image constrained against the
 * content ref. Codes show as plain copyable strings when equityType is "2", and otherwise as
 * tappable items that can show a QR code.
 */
package com.lanlazo.shenye.ui.page

import android.content.Context
import android.widget.ImageView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import app.theme.AppColors
import app.viewmodel.EquityNoticeViewModel
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.EquityInventoryCodeBean
import qrcode.QrCodeUtils

/**
 * 通知详情：名称与权益码、正文、权益说明与可用店铺
 */
@Composable
fun NotifyDetailPage(viewModel: EquityNoticeViewModel = viewModel(), id: String) {
    // Keyed on id, so the notice loads once per id rather than on every recomposition.
    LaunchedEffect(id) { viewModel.loadNotice(id) }
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The action bar is a native view from a shared factory, placed above the scrolling list
        // rather than inside it.
        AndroidView(factory = NotifyDetailActionBarFactory)
        LazyColumn {
            item {
                ConstraintLayout(
                    modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 20.dp)
                ) {
                    // The background ImageView's constraints are built from the content ref, which
                    // ties its layout to the text column over it.
                    val (image, content) = createRefs()
                    // The drawable is set in the factory, so it is applied once, when the view is
                    // created.
                    AndroidView(
                        factory = { context: Context -> ImageView(context).apply { setBackgroundResource(R.drawable.bg_equity_code) } },
                        modifier = Modifier.fillMaxWidth().constrainAs(image, notifyDetailHeightConstraint(content))
                    )
                    // Declared after the image, the column is drawn on top of it.
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(bottom = 20.dp).constrainAs(content, NotifyDetailTopStartEndConstraint),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = viewModel.name,
                            modifier = Modifier.padding(top = 20.dp).align(Alignment.CenterHorizontally),
                            color = AppColors.titleColor(),
                            fontSize = 18.sp
                        )
                        // Padding comes before height, so the grey 0.5dp rule is inset 14dp from
                        // each side, with space above and below it.
                        Spacer(
                            modifier = Modifier.fillMaxWidth().padding(start = 14.dp, top = 12.dp, end = 14.dp, bottom = 8.dp)
                                .height(0.5.dp).background(Color(0xFFD9D9D9))
                        )
                        // Any equityType other than "2" lists the code beans instead of the split
                        // strings.
                        if (viewModel.equityType == "2") {
                            viewModel.codeSplitList.forEach { NotifyDetailText(it) }
                        } else {
                            // Each bean gets its own NotifyDetailCodeItem, along with its position
                            // in codeList.
                            viewModel.codeList.forEachIndexed { index, bean -> NotifyDetailCodeItem(bean, viewModel, index) }
                        }
                    }
                }
            }
            item {
                ConstraintLayout(modifier = Modifier.fillMaxWidth().padding(start = 9.dp, top = 15.dp, end = 9.dp, bottom = 0.dp)) {
                    NotifyDetailConstraintContent(viewModel)
                }
            }
            item {
                NotifyDetailPageContent(viewModel)
            }
        }
    }
}

/**
 * 一条拆分后的权益码，可复制
 */
@Composable
internal fun NotifyDetailText(code: String?) {
    ConstraintLayout(modifier = Modifier.fillMaxWidth().padding(start = 14.dp, top = 8.dp, end = 14.dp)) {
        val (image, content) = createRefs()
        // Same layering as the header card: a native image background constrained against the Row
        // laid over it.
        AndroidView(
            factory = NotifyCodeSplitImageFactory,
            modifier = Modifier.fillMaxWidth().constrainAs(image, notifyCodeSplitHeightConstraint(content))
        )
        Row(
            modifier = Modifier.fillMaxWidth().padding(15.dp).constrainAs(content, NotifyCodeSplitTopConstraint),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null code shows as empty text.
            Text(text = code ?: "", modifier = Modifier.weight(1f), color = AppColors.titleColor(), fontSize = 15.sp)
            // The copy action is built with the same code text that is shown, so a null code
            // copies an empty string.
            Text(text = "复制", modifier = Modifier.clickable(onClick = NotifyCodeSplitCopyAction(code ?: "")), color = AppColors.linkColor(), fontSize = 14.sp)
        }
    }
}

/**
 * 一条权益码：点击展开二维码（首次展开时取码详情），可复制
 */
@Composable
internal fun NotifyDetailCodeItem(codeBean: EquityInventoryCodeBean, viewModel: EquityNoticeViewModel, index: Int) {
    // remember has no key, so the expanded flag belongs to the item's position in the list, not to
    // the bean. It survives recomposition but starts false again once this part of the list leaves
    // composition.
    val flag = remember { mutableStateOf(false) }
    ConstraintLayout(modifier = Modifier.fillMaxWidth().padding(start = 14.dp, top = 8.dp, end = 14.dp)) {
        val (image, content) = createRefs()
        AndroidView(
            factory = NotifyCodeComposableImageFactory,
            modifier = Modifier.fillMaxWidth().constrainAs(image, notifyCodeComposableHeightConstraint(content))
        )
        Column(modifier = Modifier.fillMaxWidth().padding(15.dp).constrainAs(content, NotifyCodeComposableTopConstraint)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Only the code text is tappable for the request action, which receives the bean,
                // the model, the index and the flag state. The copy label has its own action.
                Text(
                    text = codeBean.code,
                    modifier = Modifier.weight(1f).clickable(onClick = NotifyCodeComposableRequestAction(codeBean, viewModel, index, flag)),
                    color = AppColors.titleColor(),
                    fontSize = 15.sp
                )
                Text(text = "复制", modifier = Modifier.clickable(onClick = NotifyCodeComposableCopyAction(codeBean)), color = AppColors.linkColor(), fontSize = 14.sp)
            }
            // The QR image needs both the flag set and a non-empty qrCode, so an expanded item
            // with an empty qrCode shows no image.
            if (flag.value && codeBean.qrCode.isNotEmpty()) {
                // The bitmap comes from QrCodeUtils.createBitmap during composition and is shown
                // as a 160dp square, centred below the code row.
                Image(
                    bitmap = QrCodeUtils.createBitmap(codeBean.qrCode).asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier.padding(top = 10.dp).size(160.dp).align(Alignment.CenterHorizontally)
                )
            }
        }
    }
}
