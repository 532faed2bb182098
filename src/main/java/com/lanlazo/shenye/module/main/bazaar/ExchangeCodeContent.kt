/*
 * Composes an exchange code with a copy icon inside a constraint-layout scope and, when the flag
 * is on, a QR image and a validity line. It records the scope's helper hash, resets the scope,
 * creates two references and lays out an Android view and a column against them. After composing
 * it compares the hash again and calls onHelpersChanged only if it moved. Because the flag is read
 * during composition, flipping it recomposes this body and adds or removes the QR block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lanlazo.shenye.module.main.bazaar

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.EquityInventoryCodeBean
import qrcode.QrCodeUtils
import app.theme.AppColors

/**
 * codeBean supplies the code text, QR payload and validity fields; flagDelegate decides whether
 * the QR and validity section is shown.
 */
class ExchangeCodeContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val codeBean: EquityInventoryCodeBean,
    private val flagDelegate: androidx.compose.runtime.MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Taken before reset so the check at the end can tell whether composing changed the helper
        // set.
        val resolutionHash = scope.helpersHashCode
        // Clears earlier references and helpers so createRefs below starts fresh on each
        // recomposition.
        scope.reset()
        scope.apply {
            val (qrRef, containerRef) = createRefs()
            AndroidView(
                factory = EquityCodeImageFactory,
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(qrRef, ContentTopBottomConstraint(containerRef))
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 20.dp)
                    .constrainAs(containerRef, ExchangeCodeParentTopConstraint),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, top = 18.dp, end = 24.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the text the row's leftover width, keeping the 18 dp copy
                    // icon at the end with a 20 dp gap.
                    Text(
                        text = codeBean.code,
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 20.dp),
                        color = AppColors.textColor(),
                        fontSize = 14.sp
                    )
                    Image(
                        painter = painterResource(id = R.drawable.ic_address_copy),
                        contentDescription = null,
                        modifier = Modifier
                            .size(18.dp)
                            .clickable(onClick = CopyCodeAction(codeBean))
                    )
                }

                // Reading value here subscribes this composition to the state, so a change
                // triggers recomposition.
                if (flagDelegate.value) {
                    // QR Code Image
                    val qrBitmap = QrCodeUtils.stringToBitmap(codeBean.qrCode)
                    // The bitmap is built from codeBean.qrCode during composition and drawn at 185
                    // dp, centered in the column.
                    Image(
                        bitmap = qrBitmap.asImageBitmap(),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = 15.dp)
                            .size(185.dp)
                            .align(Alignment.CenterHorizontally)
                    )

                    // Validity Text
                    val validityText = "有效期：" + if (codeBean.validityType == "1") {
                        "不限使用时间"
                    } else {
                        "${codeBean.validityStartTime}至${codeBean.validityEndTime}"
                    }
                    // A validityType of "1" yields the no-time-limit phrase; any other value, null
                    // included, shows validityStartTime and validityEndTime joined by 至.
                    Text(
                        text = validityText,
                        modifier = Modifier
                            .padding(top = 15.dp)
                            .align(Alignment.CenterHorizontally),
                        color = AppColors.textColor(),
                        fontSize = 14.sp
                    )
                }
            }
        }
        // Notifies the owner only when the helper hash moved; an unchanged hash skips the
        // callback.
        if (scope.helpersHashCode != resolutionHash) {
            onHelpersChanged()
        }
    }
}
