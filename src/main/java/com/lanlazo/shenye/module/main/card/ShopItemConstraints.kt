/*
 * Lays out one shop entry inside a ConstraintLayout the caller owns: the name is placed by
 * TopStartConstraint and the address hangs from it.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.theme.AppColors
import com.lanlazo.shenye.utils.http.bean.ShopVOBean

/** One shop of the order's activity: its name over its address. */
@Composable
fun shopItemConstraints(scope: ConstraintLayoutScope, bean: ShopVOBean, activity: OneGameOrderDetailActivity) {
    with(scope) {
        val (name, address) = createRefs()
        Text(bean.shopName, Modifier.constrainAs(name, TopStartConstraint), color = AppColors.titleColor(), fontSize = 15.sp)
        // The address sits 6dp under the name and shares its start edge, so it moves wherever
        // TopStartConstraint places the name.
        Text(bean.address, Modifier.constrainAs(address) { top.linkTo(name.bottom, 6.dp); start.linkTo(name.start) }, color = AppColors.textSecondary(), fontSize = 12.sp)
    }
}
