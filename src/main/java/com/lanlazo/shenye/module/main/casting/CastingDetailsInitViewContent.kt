/*
 * Draws the body of the casting details screen inside a ConstraintLayout scope: a background image
 * whose vertical extent is tied to a content column, and that column itself. The column holds a
 * header, optional main and auxiliary material rows, a probability line with two tap targets, the
 * cover artwork and the card name. Each invocation resets the scope, recreates its two references,
 * composes the content and, if the scope's helpers hash changed meanwhile, calls onHelpersChanged.
 * Data comes from the CastingBeanV2 given at construction and from activity.state, read again on
 * every composition. The file-level Suppress is what lets it read scope members that are otherwise
 * not visible, such as helpersHashCode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package com.lanlazo.shenye.module.main.casting

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.format.PriceFormatter
import coil.compose.AsyncImage
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.CastingBeanV2

/**
 * Takes everything the layout needs as constructor fields so that invoke() needs no parameters;
 * onHelpersChanged is the caller's hook for hearing that the scope's helpers changed during a
 * composition.
 */
class CastingDetailsInitViewContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val casting: CastingBeanV2,
    private val activity: CastingDetailsActivity
) {

    @Composable
    operator fun invoke() {
        // Snapshot taken before reset so that the check at the end can tell whether this
        // composition produced different helpers.
        val helpersHashCode = scope.helpersHashCode
        // Runs before createRefs so the references are made afresh on each composition instead of
        // being added to those from the previous one.
        scope.reset()
        with(scope) {
            // The background is constrained against contentColumn, so both references must come
            // from the same createRefs call on this scope.
            val (bgImg,contentColumn) = createRefs()
            // bg img
            Image(
                painter = painterResource(
                    id = R.mipmap.bg_casting_details_content,
                ),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.dp)
                    .constrainAs(bgImg, FillHeightConstraints(contentColumn)),
                contentScale = ContentScale.FillBounds,
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(contentColumn,TopToParentConstraint),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ){
                Row(
                    modifier = Modifier.fillMaxWidth().padding(start = 15.dp, top = 17.dp, end = 15.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "合成材料",
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // Status "4" hides the remaining count; otherwise a surplus of 12 shows as
                    // "剩余数量：12份".
                    if (casting.status != "4") {
                        Text(
                            text = "剩余数量：${casting.surplus}份",
                            color = Color.White,
                            fontSize = 12.sp,
                        )
                    }
                }
                // With an empty main list the whole row, label tab included, is left out.
                if(casting.mainCastingMaterials.isNotEmpty()){
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(top = 14.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The "主材料" label tab appears only when activity.state.count is zero or
                        // more. The material LazyRow below is composed either way.
                        if(activity.state.count >= 0){
                            Box(
                                modifier = Modifier.padding(start = 15.dp),
                                contentAlignment = Alignment.TopStart
                            ){
                                Image(painter = painterResource(id = R.drawable.ic_casting_tab_bg), contentDescription = null)
                                Text(
                                    text = "主\n材\n料",
                                    modifier = Modifier.align(Alignment.Center),
                                    color = Color.White,
                                    fontSize = 13.sp,
                                )
                            }
                        }
                        // Row items come from a MaterialsRowContent built from the same casting
                        // and activity, so the list reflects state at composition time.
                        LazyRow(
                            modifier = Modifier.padding(start = 20.dp),
                            content = MaterialsRowContent(casting, activity)
                        )
                    }
                }
                // Unlike the main row, this row's label tab has no count condition and shows
                // whenever the auxiliary list is non-empty.
                if(casting.subCastingMaterials.isNotEmpty()){
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(top = 14.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Box(
                            modifier = Modifier.padding(start = 15.dp),
                            contentAlignment = Alignment.TopStart
                        ){
                            Image(painter = painterResource(id = R.drawable.ic_casting_tab_bg), contentDescription = null)
                            Text(
                                text = "辅\n助\n材\n料",
                                modifier = Modifier.align(Alignment.Center),
                                color = Color.White,
                                fontSize = 13.sp,
                            )
                        }
                        // Gets the same 20 dp start padding as the main LazyRow, so both lists
                        // start level after their label tabs.
                        SubMaterialsPop(Modifier.padding(start = 20.dp), casting, activity)
                    }
                }
                Row(
                    modifier = Modifier.fillMaxWidth().padding(start = 15.dp, top = 20.dp, end = 15.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The probability is read from activity.state, passed through PriceFormatter
                    // and followed by a literal "%".
                    Text(
                        text = "合成概率：${PriceFormatter.format(activity.state.probability)}%",
                        color = Color(0xFF10C6FF),
                        fontSize = 15.sp,
                    )
                    // NFR详情
                    Spacer(modifier = Modifier.weight(1f))
                    // The weighted Spacer before this pushes the label and the arrow to the row's
                    // end. Label and icon are separate tap targets, each given its own action
                    // object built from activity.
                    Text(
                        text = "NFR详情",
                        modifier = Modifier.clickable(onClick = CastingAction1(activity)),
                        color = Color(0xFF10C6FF),
                        fontSize = 12.sp,
                    )
                    // Keeps a 6 dp gap between the "NFR详情" label and the arrow icon.
                    Spacer(modifier = Modifier.width(6.dp))
                    Icon(
                        painter = painterResource(id = R.drawable.ic_me_card_right),
                        contentDescription = null,
                        modifier = Modifier.padding(top = 2.dp)
                            .clickable(onClick = CastingAction2(activity)),
                        tint = Color(0xFF10C6FF)
                    )
                }

                // The frame is a fixed 289×302 dp image. The cover is laid over it, centred and
                // then shifted by its 3 dp top and 2.5 dp end padding, and cropped into a 115 dp
                // circle.
                Box(
                    modifier = Modifier.padding(top = 17.dp).align(Alignment.CenterHorizontally),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Image(
                        painter = painterResource(id = R.mipmap.ic_casting_details_icon_bg),
                        contentDescription = null,
                        modifier = Modifier.width(289.dp).height(302.dp)
                    )
                    // The cover is loaded asynchronously from casting.cover. Crop scaling fills
                    // the whole circle whatever the source's aspect ratio.
                    AsyncImage(
                        model = casting.cover,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = 3.dp, end = 2.5.dp)
                            .size(115.dp)
                            .clip(CircleShape)
                            .align(Alignment.Center),
                        contentScale = ContentScale.Crop
                    )
                }

                //底部名称
                Text(
                    text = casting.castingEquityCardName,
                    modifier = Modifier.align(Alignment.CenterHorizontally).padding(bottom = 23.dp),
                    color = Color(0xFFF8D46B),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
        // Only a changed hash triggers the callback; when the helpers are the same as before,
        // composition ends without notifying the owner.
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }
}
