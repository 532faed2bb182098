/*
 * Draws one white rounded card that lists every shop in the activity view model's game detail, one
 * row per shop with a thin divider between rows. Each row's content comes from
 * shopItemConstraints, and its tap goes to a ShopItemClick built for that row's shop.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.theme.AppColors

@JvmSuppressWildcards
class OrderDetailShopItem(
    private val activity: OneGameOrderDetailActivity
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Padding comes before background, so the white rounded fill sits 15dp inside the list
        // item's bounds rather than reaching its edges.
        Column(
            modifier = Modifier
                .padding(15.dp)
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(16.dp)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // An empty list leaves only the padded white card; the index is used only to skip the
            // divider before the first row, so 3 shops draw 2 dividers.
            activity.viewModel.gameDetail.shopVOList.forEachIndexed { index, bean ->
                // Divider between consecutive shops
                if (index != 0) {
                    Spacer(
                        modifier = Modifier
                            .padding(horizontal = 5.dp)
                            .fillMaxWidth()
                            .height(0.5.dp)
                            .background(AppColors.dividerColor())
                    )
                }

                // Clickable follows the padding in the chain, so the tap area excludes the 12dp
                // and 15dp margins around each row.
                ConstraintLayout(
                    modifier = Modifier
                        .padding(
                            horizontal = 12.dp,
                            vertical = 15.dp,
                        )
                        .fillMaxWidth()
                        .clickable(
                            onClick = ShopItemClick(activity, bean)
                        ),
                ) {
                    shopItemConstraints(
                        scope = this,
                        bean = bean,
                        activity = activity,
                    )
                }
            }
        }
    }
}
