/*
 * Shows the view model's QR code in a white rounded panel with two caption lines, or nothing at
 * all when the qrCode string is empty.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.Image
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import qrcode.QrCodeUtils

class QrCodeSection(private val activity: OneGameOrderDetailActivity) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // An empty qrCode skips the whole Column, so no panel, spacing or bitmap is produced.
        if (activity.vm.bean.qrCode.isNotEmpty()) {
            // The horizontal 15dp sits outside the white background, while the bottom 15dp sits
            // inside it, below the second caption.
            val modifier = Modifier
                .padding(horizontal = 15.dp)
                .fillMaxWidth()
                .background(color = Color.White, shape = RoundedCornerShape(16.dp))
                .padding(bottom = 15.dp)
            // Children are centred horizontally; Arrangement.Center only matters if the column
            // gets more height than its content needs.
            Column(modifier, Arrangement.Center, Alignment.CenterHorizontally) {
                // QrCodeUtils turns the string into a bitmap, which is drawn as a 180dp square.
                val bitmap =
                    QrCodeUtils.stringToBitmap(activity.vm.bean.qrCode)
                Image(
                    bitmap.asImageBitmap(),
                    contentDescription = null,
                    Modifier.size(180.dp)
                )
                Text(
                    "请向收银员出示此二维码",
                    fontSize = 14.sp,
                    color = AppColors.textPrimary
                )
                // This caption sits 7dp below the first and uses the secondary text colour.
                Text(
                    "活动期间一码通用",
                    Modifier.padding(top = 7.dp),
                    fontSize = 14.sp,
                    color = AppColors.textSecondary
                )
            }
        }
    }
}
