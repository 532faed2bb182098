/*
 * Draws a set of icon-over-label tiles, each emitted only when a field of the view model's
 * homeDigital is set. The tiles come out in a fixed order: medal, first commodityList1 entry,
 * first commodityList2 entry, first nfrlist1 entry, first nfrlist2 entry, the CoCo/椰分 award, then
 * the lucky jackpot. Every tile is a Column with the same 27dp image, 3dp gap, 12sp brown label
 * and 24dp end padding, so the caller's layout decides how the tiles are arranged. homeDigital is
 * read on each composition, so the tiles shown follow its state at that moment.
 */
package com.lanlazo.shenye.module.main.paradise

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.card.list.HomeDigitalViewModel
import com.lanlazo.shenye.R

/**
 * Holds only the view model; calling the instance like a function composes the tiles, so it must
 * be invoked from a composable context.
 */
internal class ParadiseDetailsTop2Item(private val vm: HomeDigitalViewModel) {

    //顶部2
    @Composable
    operator fun invoke(item: LazyItemScope) {
        //勋章
        if (vm.homeDigital.medalAwardType == "1") {
            // The 24dp end padding is the only spacing between tiles, and the last tile carries it
            // too.
            Column(
                modifier = Modifier.padding(end = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The medal tile has a fixed icon and label and shows only when medalAwardType
                // equals the string "1".
                Image(
                    painter = painterResource(id = R.drawable.ic_paradise_khzc_xz),
                    contentDescription = null,
                    modifier = Modifier.size(27.dp)
                )
                Text(
                    text = "数字勋章",
                    modifier = Modifier.padding(top = 3.dp),
                    fontSize = 12.sp,
                    color = Color(0xFF6F583D)
                )
            }
        }
        // isNullOrEmpty rules out both null and an empty list, so index 0 exists below; only the
        // first commodity is shown and any later ones are not.
        if (!vm.homeDigital.commodityList1.isNullOrEmpty()) {
            Column(
                modifier = Modifier.padding(end = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The icon comes from the entry's verificationTypeIcon2, which is passed to
                // painterResource as a drawable resource id.
                Image(
                    painter = painterResource(id = vm.homeDigital.commodityList1?.get(0)!!.verificationTypeIcon2),
                    contentDescription = null,
                    modifier = Modifier.size(27.dp)
                )
                // The label is the entry's verificationTypeDict, shown as given.
                Text(
                    text = vm.homeDigital.commodityList1?.get(0)!!.verificationTypeDict,
                    modifier = Modifier.padding(top = 3.dp),
                    fontSize = 12.sp,
                    color = Color(0xFF6F583D)
                )
            }
        }
        // Same rule as the commodityList1 tile, applied to commodityList2.
        if (!vm.homeDigital.commodityList2.isNullOrEmpty()) {
            Column(
                modifier = Modifier.padding(end = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = vm.homeDigital.commodityList2?.get(0)!!.verificationTypeIcon2),
                    contentDescription = null,
                    modifier = Modifier.size(27.dp)
                )
                Text(
                    text = vm.homeDigital.commodityList2?.get(0)!!.verificationTypeDict,
                    modifier = Modifier.padding(top = 3.dp),
                    fontSize = 12.sp,
                    color = Color(0xFF6F583D)
                )
            }
        }
        // Only nfrlist1's first entry decides this tile; its functionType picks both the icon and
        // the label.
        if (!vm.homeDigital.nfrlist1.isNullOrEmpty()) {
            Column(
                modifier = Modifier.padding(end = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // functionType "1" selects ic_paradise_khzc_nfr, and any other value selects
                // ic_order_new_xznfr.
                Image(
                    painter = painterResource(
                        id = if (vm.homeDigital.nfrlist1?.get(0)!!
                                .functionType == "1"
                        ) R.mipmap.ic_paradise_khzc_nfr else R.mipmap.ic_order_new_xznfr
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(27.dp)
                )
                // Mirrors the icon test, so "1" gives 权益NFR and anything else gives 勋章NFR, keeping
                // icon and label matched.
                Text(
                    text = if (vm.homeDigital.nfrlist1?.get(0)!!
                            .functionType == "1"
                    ) "权益NFR" else "勋章NFR",
                    modifier = Modifier.padding(top = 3.dp),
                    fontSize = 12.sp,
                    color = Color(0xFF6F583D)
                )
            }
        }
        // Same selection as the nfrlist1 tile, applied to nfrlist2's first entry.
        if (!vm.homeDigital.nfrlist2.isNullOrEmpty()) {
            Column(
                modifier = Modifier.padding(end = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(
                        id = if (vm.homeDigital.nfrlist2?.get(0)!!
                                .functionType == "1"
                        ) R.mipmap.ic_paradise_khzc_nfr else R.mipmap.ic_order_new_xznfr
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(27.dp)
                )
                Text(
                    text = if (vm.homeDigital.nfrlist2?.get(0)!!
                            .functionType == "1"
                    ) "权益NFR" else "勋章NFR",
                    modifier = Modifier.padding(top = 3.dp),
                    fontSize = 12.sp,
                    color = Color(0xFF6F583D)
                )
            }
        }
        //coco/椰分
        if (vm.homeDigital.awardType != "3" && vm.homeDigital.awardAmount > 0.0) {
            // Reached only when awardType is not "3" and awardAmount is above 0.0; "1" gives CoCo
            // and every other type gives 椰分. For example, type "2" with amount 5.0 shows 椰分, while
            // type "1" with 0.0 shows no tile.
            val cocoStr: String = if (vm.homeDigital.awardType == "1") {
                "CoCo"
            } else {
                "椰分"
            }
            Column(
                modifier = Modifier.padding(end = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Uses the same awardType test as cocoStr, so CoCo always pairs with
                // ic_paradise_khzc_coco and 椰分 with ic_paradise_khzc_tf.
                Image(
                    painter = painterResource(
                        id = if (vm.homeDigital.awardType == "1") R.drawable.ic_paradise_khzc_coco else R.drawable.ic_paradise_khzc_tf
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(27.dp)
                )
                Text(
                    text = cocoStr,
                    modifier = Modifier.padding(top = 3.dp),
                    fontSize = 12.sp,
                    color = Color(0xFF6F583D)
                )
            }
        }
        //幸运奖池
        if (vm.homeDigital.jackpotType == 2) {
            // jackpotType is compared as a number, unlike the string-coded fields above; only the
            // value 2 shows this tile.
            Column(
                modifier = Modifier.padding(end = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_paradise_khzc_xyjc),
                    contentDescription = null,
                    modifier = Modifier.size(27.dp)
                )
                Text(
                    text = "幸运奖池",
                    modifier = Modifier.padding(top = 3.dp),
                    fontSize = 12.sp,
                    color = Color(0xFF6F583D)
                )
            }
        }
    }
}
