/*
 * Supplies a nullable composable lambda that draws a clickable copy icon for the "[icon]" key and
 * nothing for any other key.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.format.ToastUtils
import com.lanlazo.shenye.R

/**
 * The string argument picks what to draw; the when has no else branch, so unmatched strings emit
 * no UI.
 */
val blockChainCertificateComposable:@Composable ((String) -> Unit)? ={ it->
    when(it){
        "[icon]"->{
            Image(
                painter = painterResource(id = R.drawable.ic_address_copy),
                contentDescription = "交易哈希复制",
                modifier = Modifier.clickable {
                    ToastUtils.show("复制成功")
                }
            )
        }
    }
}
