/*
 * Draws a card cover tile 188 dp tall with 30 dp side insets. It stacks three layers: an Android
 * view built by CardCoverFactory, the cover image loaded asynchronously by Coil, and an optional
 * sale-status tag. Box draws later children above earlier ones, so the image covers the
 * AndroidView and the tag sits over both at the top-left corner. The tag's colour, icon and label
 * are worked out from bean.sellStatus on every composition, and nothing is kept between
 * compositions.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.Image
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.AsyncImage
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.CardPayBean

class CardPayItemContent(private val bean: CardPayBean) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 30.dp, end = 30.dp, top = 15.dp, bottom = 15.dp)
                .height(188.dp)
        ) {
            AndroidView(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(12.dp)),
                factory = CardCoverFactory(bean)
            )

            // ContentScale.Fit keeps the whole cover visible inside the tile, so where the image's
            // aspect ratio leaves empty bands the AndroidView beneath can show through. Both
            // layers clip to the same 12 dp corners.
            AsyncImage(
                model = bean.cover,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(12.dp)),
                contentScale = ContentScale.Fit
            )

            // Sale status tag: colour, icon and label depend on sellStatus
            var cc = Color(0xFFC5C5C5)
            // These defaults apply when no branch below matches. Status "3" keeps this grey colour
            // and this default icon and changes only the label.
            var iconRes = R.drawable.ic_card_tab_ysq
            var tab = ""

            // Each check compares against a different string, so at most one branch fires and
            // their order does not matter.
            if (bean.sellStatus == "1") {
                cc = Color(0xFFE5C935)
                iconRes = R.drawable.ic_card_tab_dks
                tab = "待上架"
            }
            if (bean.sellStatus == "3") {
                cc = Color(0xFFC5C5C5)
                tab = "已售罄"
            }
            if (bean.sellStatus == "2") {
                cc = Color(0xFFF61616)
                iconRes = R.drawable.ic_card_tab_rxz
                tab = "热销中"
            }

            // Any sellStatus other than "1", "2" or "3" leaves tab empty, so no tag is drawn; for
            // example, a status of "0" shows the bare cover.
            if (tab.isNotEmpty()) {
                Row(modifier = Modifier
                    .padding(10.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .background(Color(0x60000000))
                    .padding(start = 7.dp, top = 3.dp, end = 8.dp, bottom = 3.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Image(
                        painter = painterResource(id = iconRes),
                        contentDescription = null
                    )

                    Spacer(modifier = Modifier.width(5.dp))

                    Text(
                        text = tab,
                        fontSize = 11.sp,
                        color = cc
                    )
                }
            }
        }
    }

}
