/*
 * Builds the "other functions" card of the Me screen: a white, rounded panel with a title and a
 * grid of icon-and-label shortcut cells. Four values read from the HomeViewModel decide what is
 * drawn. marketEnabled and commoditySpace pick the grid layout, and unreadMessageCount and
 * hasNewVersion toggle small dots on the notification and About cells. The function keeps no state
 * of its own and sends every tap to one of the callback parameters. Each callback defaults to an
 * empty lambda, so a caller can wire only the entries it handles. The viewmodel values are read
 * directly during composition, so whether a change redraws the card depends on how HomeViewModel
 * exposes them.
 */
package com.lanlazo.shenye.module.main.me

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.lanlazo.shenye.R
import app.theme.AppColors
import app.viewmodel.HomeViewModel

// "Other functions" card of the Me screen: a grid of entries whose taps go to the given callbacks.
@Composable
fun OtherFunctions(
    vm: HomeViewModel,
    modifier: Modifier,
    onService: () -> Unit = {},
    onPublic: () -> Unit = {},
    onAbout: () -> Unit = {},
    onSet: () -> Unit = {},
    onHelp: () -> Unit = {},
    onBazaar: () -> Unit = {},
    onSearch: () -> Unit = {},
    onMsg: () -> Unit = {},
) {

    // Padding is applied before the background, so the 10dp on each side stays outside the white
    // card as a margin. The bottom padding comes after the background, so its 20dp sits inside the
    // card below the last row.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 10.dp, end = 10.dp)
            .background(Color.White, RoundedCornerShape(8.dp))
            .padding(bottom = 20.dp),
        horizontalAlignment = Alignment.Start
    ) {

        // The outer 10dp padding lies outside the card, so this 16dp start inset is measured from
        // the card's inner edge. The title therefore starts 26dp from the Column's outer left,
        // while the grid cells center their own content.
        Text(
            "其他功能",
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            color = AppColors.titleColor(),
            modifier = Modifier.padding(
                start = 16.dp,
                top = 17.dp
            )
        )

        // Two layouts are possible. With the market enabled and a commodity value of 2, all eight
        // entries appear, starting with the points market, in two full rows of four. In every
        // other case the market entry is left out. The remaining seven entries then fill a row of
        // four and a row of three plus an empty cell.
        if (vm.marketEnabled) {
            // Only the exact value 2 shows the market entry. Any other value, including zero or
            // negative, takes the seven-entry layout below, just as a disabled market does.
            if (vm.commoditySpace == 2) {
                // 第1行
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    // Every cell uses width 0 plus weight 1, so the Row splits its width evenly
                    // among its children. With four children each gets a quarter, whatever its
                    // icon or label width. The weight sets the width, not the 0dp value.
                    Column(
                        modifier = Modifier
                            .width(0.dp)
                            .weight(1f)
                            .clickable {
                                // Clickable comes after the sizing modifiers, so the whole
                                // weighted cell is the tap target. That includes the blank space
                                // around a narrow icon, not just the icon and label.
                                onBazaar()
                            },
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The icon has no content description. The label below names the cell, and
                        // clickable merges its children's semantics, so accessibility services
                        // read the text for the whole cell.
                        Image(
                            painter = painterResource(R.drawable.ic_me_other_syjs),
                            contentDescription = null
                        )
                        // A 4dp gap between icon and label. Every cell in the grid repeats this so
                        // icons and labels line up across a row.
                        Spacer(modifier = Modifier.height(4.dp))
                        // The label has no maxLines, and its width is bounded by the weighted
                        // cell. A long or enlarged label wraps and makes this cell taller rather
                        // than wider, and the Row's Top alignment keeps the neighbouring cells
                        // anchored at the top.
                        Text(
                            "积分集市",
                            fontSize = 13.sp,
                            color = AppColors.labelColor()
                        )
                    }

                    // Tapping anywhere in this quarter-width cell calls onSearch. The same cell
                    // and callback appear in all three layouts: as the second cell here, and as
                    // the first cell of row one in the seven-entry layouts.
                    Column(
                        modifier = Modifier
                            .width(0.dp)
                            .weight(1f)
                            .clickable {
                                // Nothing from vm is read or passed here, so the caller alone
                                // decides what the action does. With the default empty lambda, a
                                // tap still shows the clickable press indication but has no
                                // further effect.
                                onSearch()
                            },
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        // No size modifier is given, so the Image takes the drawable's intrinsic
                        // size. Icon dimensions, and therefore row heights, come from the resource
                        // files rather than from this code.
                        Image(
                            painter = painterResource(R.drawable.ic_me_other_qukuailian),
                            contentDescription = null
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(
                            "区块链查询",
                            fontSize = 13.sp,
                            color = AppColors.labelColor()
                        )
                    }

                    // This cell is a ConstraintLayout rather than a Column so the badge can be
                    // pinned to the cell's top-end corner. The icon and label stay centered
                    // underneath it.
                    ConstraintLayout(
                        modifier = Modifier
                            .width(0.dp)
                            .weight(1f)
                            .clickable {
                                // The badge dot is a child of this clickable ConstraintLayout and
                                // has no click handler of its own. A tap on the dot therefore also
                                // reaches onMsg.
                                onMsg()
                            }
                    ) {

                        // Only badge is passed to constrainAs. An unconstrained child is placed at
                        // the parent's top-start, which is why the Column fills the width to keep
                        // its content centered.
                        val (icon, badge, label, topRef, endRef) = createRefs()
                        // This Column sets the cell's height, because the badge is only 8dp tall
                        // and overlaps it instead of stacking.
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The icon sits at the top of a full-width Column, so it is
                            // horizontally centered in the cell. The badge is drawn at the cell's
                            // top-end corner, above and to the right of the icon.
                            Image(
                                painter = painterResource(R.drawable.ic_me_other_notify),
                                contentDescription = null
                            )
                            Spacer(modifier = Modifier.height(4.dp))
                            // This label is the only text in the cell, so with the merged
                            // semantics of clickable it is what accessibility services announce
                            // for the whole notification entry.
                            Text(
                                "消息通知",
                                fontSize = 13.sp,
                                color = AppColors.labelColor()
                            )
                        }

                        // The notification badge appears only when there are unread messages. Because
                        // the check runs during composition, the dot updates only when this
                        // composable recomposes.
                        if (vm.unreadMessageCount.isNotEmpty()) {
                            // Background comes before size, but both cover the same 8dp box, so
                            // the fill spans the whole dot. A 6dp corner radius on an 8dp box
                            // makes the corners meet, so the dot draws round.
                            Spacer(
                                modifier = Modifier
                                    .background(
                                        AppColors.badgeColor(),
                                        shape = RoundedCornerShape(6.dp)
                                    )
                                    .size(8.dp)
                                    .constrainAs(badge) {
                                        // Linking top and end to the parent puts the dot at the
                                        // very top-right corner of the cell. That is a quarter of
                                        // the row width away from the centered icon, not next to
                                        // it.
                                        top.linkTo(parent.top)
                                        // Only top and end are linked, and no start or bottom
                                        // constraint is set, so the 8dp dot keeps its own size and
                                        // is never stretched. For example, in a 90dp-wide cell the
                                        // dot covers x 82 to 90dp and y 0 to 8dp.
                                        end.linkTo(parent.end)
                                    }
                            )
                        }
                    }


                    // In this branch the service entry ends the first row, giving four cells. The
                    // other layouts shift it to keep rows at four or fewer.
                    Column(
                        modifier = Modifier
                            .width(0.dp)
                            .weight(1f)
                            .clickable {
                                // No vm value affects the service cell, so it looks and behaves
                                // the same in every layout; only its position in the grid changes.
                                onService()
                            },
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_me_other_service),
                            contentDescription = null
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        // Each label is drawn in AppColors.labelColor() at 13sp, while the card
                        // title uses titleColor() at 16sp bold. Changing one label's style alone
                        // would make it stand out from the rest of the grid.
                        Text(
                            "联系客服",
                            fontSize = 13.sp,
                            color = AppColors.labelColor()
                        )
                    }
                }

                // 第2行
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    // The second row of the eight-entry layout holds exactly four cells, so it
                    // needs no filler cell.
                    Column(
                        modifier = Modifier
                            .width(0.dp)
                            .weight(1f)
                            .clickable {
                                // In the eight-entry layout, help opens row two in column one. In
                                // the seven-entry layouts it closes row one, so its position on
                                // screen depends on both market settings.
                                onHelp()
                            },
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_me_other_help),
                            contentDescription = null
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(
                            "帮助中心",
                            fontSize = 13.sp,
                            color = AppColors.labelColor()
                        )
                    }


                    Column(
                        modifier = Modifier
                            .width(0.dp)
                            .weight(1f)
                            .clickable {
                                // The follow-account cell is column two in this row and column one
                                // in the seven-entry layouts. In every layout it calls the same
                                // onPublic parameter.
                                onPublic()
                            },
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_me_other_gzh),
                            contentDescription = null
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(
                            "关注公众号",
                            fontSize = 13.sp,
                            color = AppColors.labelColor()
                        )
                    }

                    // This is the only cell whose icon is wrapped in a Box. The Box lets the
                    // version dot overlay the icon area instead of stacking in the Column and
                    // pushing the label down.
                    Column(
                        modifier = Modifier
                            .width(0.dp)
                            .weight(1f)
                            .clickable {
                                onAbout()
                            },
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The Box fills the cell width so TopEnd refers to the cell's right edge
                        // rather than the icon's. The icon is pinned back to the center with
                        // TopCenter.
                        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                            // The align modifier overrides the Box's TopStart default for this
                            // child alone. Without it the icon would move to the cell's left edge,
                            // while the icons in the other cells stay centered.
                            Image(
                                painter = painterResource(R.drawable.ic_me_other_about),
                                contentDescription = null,
                                modifier = Modifier.align(Alignment.TopCenter)
                            )

                            // The About dot depends on hasNewVersion, a different condition
                            // from the notification badge, so the two dots can show independently.
                            if (vm.hasNewVersion) {
                                // Padding comes before size and background, so the element is 26dp
                                // wide, but only the inner 6dp is painted. Aligned TopEnd, the
                                // visible dot sits 20dp in from the cell's right edge, close to
                                // the centered icon. Removing the padding would push the dot to
                                // the cell edge.
                                Spacer(
                                    modifier = Modifier
                                        .padding(end = 20.dp)
                                        .size(6.dp)
                                        .background(AppColors.badgeColor(), CircleShape)
                                        .align(Alignment.TopEnd)
                                )
                            }
                        }
                        // A Box is as tall as its tallest child. The 6dp dot adds no height unless
                        // the icon is shorter than 6dp, so the label normally sits 4dp below the
                        // icon, as in the plain cells.
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(
                            "关于我们",
                            fontSize = 13.sp,
                            color = AppColors.labelColor()
                        )
                    }

                    Column(
                        modifier = Modifier
                            .width(0.dp)
                            .weight(1f)
                            .clickable {
                                // Settings is the fourth and last cell of row two here. The
                                // eight-entry layout needs no filler cell because both rows
                                // already hold four weighted children.
                                onSet()
                            },
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_me_other_set),
                            contentDescription = null
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(
                            "设置",
                            fontSize = 13.sp,
                            color = AppColors.labelColor()
                        )
                    }

                }
            } else {

                // Seven-entry layout for a commodity value other than 2: search, notifications,
                // service and help fill the first row of four.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    // This branch runs only when marketEnabled is true and commoditySpace is
                    // anything but 2. onBazaar is never called from it, so the points market
                    // cannot be opened from the card in this state.
                    Column(
                        modifier = Modifier
                            .width(0.dp)
                            .weight(1f)
                            .clickable {
                                onSearch()
                            },
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        // The same drawable is used for this entry in all three layouts, so
                        // replacing the resource changes every copy at once. Swapping it for
                        // another resource id, however, means editing each copy.
                        Image(
                            painter = painterResource(R.drawable.ic_me_other_qukuailian),
                            contentDescription = null
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(
                            "区块链查询",
                            fontSize = 13.sp,
                            color = AppColors.labelColor()
                        )
                    }

                    // Same badge cell as in the eight-entry layout. The badge rule and placement
                    // must stay in step across all three copies.
                    ConstraintLayout(
                        modifier = Modifier
                            .width(0.dp)
                            .weight(1f)
                            .clickable {
                                // This onMsg is the same parameter that the eight-entry layout
                                // calls, so the caller cannot tell which layout a tap came from
                                // and handles both alike.
                                onMsg()
                            }
                    ) {

                        val (icon, badge, label, topRef, endRef) = createRefs()
                        // The weighted ConstraintLayout has a fixed width, so fillMaxWidth makes
                        // this Column exactly the cell's width. CenterHorizontally then lines up
                        // icon and label with the plain Column cells beside it.
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Image(
                                painter = painterResource(R.drawable.ic_me_other_notify),
                                contentDescription = null
                            )
                            Spacer(modifier = Modifier.height(4.dp))
                            Text(
                                "消息通知",
                                fontSize = 13.sp,
                                color = AppColors.labelColor()
                            )
                        }

                        // isNotEmpty is the only test made. Any non-empty unreadMessageCount shows
                        // the dot, and the value itself is never rendered, so the dot looks the
                        // same whatever the value holds.
                        if (vm.unreadMessageCount.isNotEmpty()) {
                            // The badge is a bare Spacer with no semantics, so accessibility
                            // services do not announce the unread state. They read only the cell's
                            // label text.
                            Spacer(
                                modifier = Modifier
                                    .background(
                                        AppColors.badgeColor(),
                                        shape = RoundedCornerShape(6.dp)
                                    )
                                    .size(8.dp)
                                    .constrainAs(badge) {
                                        // The dot is linked to the parent, not to the icon, so its
                                        // position follows the cell width, which is a quarter of
                                        // the card's inner width. On wider screens it therefore
                                        // sits further from the icon.
                                        top.linkTo(parent.top)
                                        end.linkTo(parent.end)
                                    }
                            )
                        }
                    }


                    Column(
                        modifier = Modifier
                            .width(0.dp)
                            .weight(1f)
                            .clickable {
                                // Service is column three in this layout, one place earlier than
                                // in the eight-entry layout, because the points market entry is
                                // absent.
                                onService()
                            },
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_me_other_service),
                            contentDescription = null
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(
                            "联系客服",
                            fontSize = 13.sp,
                            color = AppColors.labelColor()
                        )
                    }


                    Column(
                        modifier = Modifier
                            .width(0.dp)
                            .weight(1f)
                            .clickable {
                                // Help ends row one here, so this row still has four weighted
                                // cells. Each one gets the same quarter width as in the
                                // eight-entry layout.
                                onHelp()
                            },
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_me_other_help),
                            contentDescription = null
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(
                            "帮助中心",
                            fontSize = 13.sp,
                            color = AppColors.labelColor()
                        )
                    }

                }

                // The second row has only three real entries. The trailing empty weighted cell
                // keeps each cell at a quarter width so these icons line up under the first row.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {


                    Column(
                        modifier = Modifier
                            .width(0.dp)
                            .weight(1f)
                            .clickable {
                                // The follow-account entry opens row two in this layout. Because
                                // the filler cell keeps four columns, it lines up under the
                                // first-row search cell.
                                onPublic()
                            },
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_me_other_gzh),
                            contentDescription = null
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(
                            "关注公众号",
                            fontSize = 13.sp,
                            color = AppColors.labelColor()
                        )
                    }


                    Column(
                        modifier = Modifier
                            .width(0.dp)
                            .weight(1f)
                            .clickable {
                                // About is column two of row two here. Its tap goes to onAbout
                                // whether or not the version dot is showing.
                                onAbout()
                            },
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                            // As in the other copies, TopCenter keeps the icon centered while the
                            // Box spans the full cell width for the dot's TopEnd placement.
                            Image(
                                painter = painterResource(R.drawable.ic_me_other_about),
                                contentDescription = null,
                                modifier = Modifier.align(Alignment.TopCenter)
                            )

                            // The About dot rule matches the other layouts. Changing the condition
                            // here alone would make the dot depend on the market settings.
                            if (vm.hasNewVersion) {
                                // Worked example: in a 90dp cell the Spacer spans x 64 to 90dp,
                                // but only x 64 to 70dp is painted. That puts the 6dp dot 20dp in
                                // from the right edge, at the top of the Box.
                                Spacer(
                                    modifier = Modifier
                                        .padding(end = 20.dp)
                                        .size(6.dp)
                                        .background(AppColors.badgeColor(), CircleShape)
                                        .align(Alignment.TopEnd)
                                )
                            }
                        }
                        Spacer(modifier = Modifier.height(4.dp))
                        // The label sits outside the Box, so the version dot can never overlap it.
                        // The dot is confined to the icon's top band.
                        Text(
                            "关于我们",
                            fontSize = 13.sp,
                            color = AppColors.labelColor()
                        )
                    }


                    Column(
                        modifier = Modifier
                            .width(0.dp)
                            .weight(1f)
                            .clickable {
                                // Settings is column three of row two here. The empty Column after
                                // it is a fourth weighted child that keeps the columns aligned
                                // with row one.
                                onSet()
                            },
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_me_other_set),
                            contentDescription = null
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        // In every layout the settings label and icon are identical, so only the
                        // callback wiring and row position tie this cell to its branch.
                        Text(
                            "设置",
                            fontSize = 13.sp,
                            color = AppColors.labelColor()
                        )
                    }

                    // Empty cell keeping the row at four columns
                    Column(
                        modifier = Modifier
                            .width(0.dp)
                            .weight(1f),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                    }

                }
            }
        } else {

            // With the market disabled, the layout matches the seven-entry layout used when the
            // commodity value is not 2. Both branches must be edited together to stay identical.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // With marketEnabled false, commoditySpace is never read, so its value has no
                // effect on this layout.
                Column(
                    modifier = Modifier
                        .width(0.dp)
                        .weight(1f)
                        .clickable {
                            // The order of the first row here, search, notifications, service,
                            // help, must match the seven-entry branch above, or the grid would
                            // shift when the commodity value changes.
                            onSearch()
                        },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    Image(
                        painter = painterResource(R.drawable.ic_me_other_qukuailian),
                        contentDescription = null
                    )
                    // The icon-to-label gap is the same 4dp as elsewhere. The About cell's Box
                    // adds no height, so all labels in a row share a baseline when icons have
                    // equal heights.
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        "区块链查询",
                        fontSize = 13.sp,
                        color = AppColors.labelColor()
                    )
                }

                // Notification cell for the market-disabled layout. It uses the same VIP badge
                // rule and top-end placement as the other two layouts.
                ConstraintLayout(
                    modifier = Modifier
                        .width(0.dp)
                        .weight(1f)
                        .clickable {
                            // As in the other layouts, the whole weighted cell, badge included, is
                            // the tap target for onMsg.
                            onMsg()
                        }
                ) {

                    val (icon, badge, label, topRef, endRef) = createRefs()
                    // This Column gives the cell its height, so the 8dp badge overlaps its top
                    // area and does not push the row taller.
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_me_other_notify),
                            contentDescription = null
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(
                            "消息通知",
                            fontSize = 13.sp,
                            color = AppColors.labelColor()
                        )
                    }

                    // The unread dot rule is the same in all three layouts. It depends only on
                    // unreadMessageCount and never on the market settings.
                    if (vm.unreadMessageCount.isNotEmpty()) {
                        Spacer(
                            modifier = Modifier
                                .background(
                                    AppColors.badgeColor(),
                                    shape = RoundedCornerShape(6.dp)
                                )
                                .size(8.dp)
                                .constrainAs(badge) {
                                    top.linkTo(parent.top)
                                    // Worked example: on a 360dp-wide screen, the card's 10dp side
                                    // margins leave 340dp, so each cell is 85dp wide and the dot
                                    // covers x 77 to 85dp.
                                    end.linkTo(parent.end)
                                }
                        )
                    }
                }


                Column(
                    modifier = Modifier
                        .width(0.dp)
                        .weight(1f)
                        .clickable {
                            // The service entry is column three here, matching the seven-entry
                            // layout reached when the market is enabled but the commodity value is
                            // not 2.
                            onService()
                        },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_me_other_service),
                        contentDescription = null
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        "联系客服",
                        fontSize = 13.sp,
                        color = AppColors.labelColor()
                    )
                }


                Column(
                    modifier = Modifier
                        .width(0.dp)
                        .weight(1f)
                        .clickable {
                            // Help closes the first row, which then has four weighted cells
                            // whatever the icons' intrinsic widths.
                            onHelp()
                        },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_me_other_help),
                        contentDescription = null
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        "帮助中心",
                        fontSize = 13.sp,
                        color = AppColors.labelColor()
                    )
                }

            }

            // Three entries plus an empty cell. Without the filler, weights would split the row
            // three ways, and these cells would be wider than those in the row above.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {


                Column(
                    modifier = Modifier
                        .width(0.dp)
                        .weight(1f)
                        .clickable {
                            // The follow-account cell opens the second row. Its quarter width
                            // comes from the four weighted children in this row, including the
                            // trailing empty cell.
                            onPublic()
                        },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_me_other_gzh),
                        contentDescription = null
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        "关注公众号",
                        fontSize = 13.sp,
                        color = AppColors.labelColor()
                    )
                }


                Column(
                    modifier = Modifier
                        .width(0.dp)
                        .weight(1f)
                        .clickable {
                            // onAbout is called for taps anywhere in the cell, including on the
                            // version dot, which has no click handling of its own.
                            onAbout()
                        },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The Box fills the width so the dot's TopEnd placement, offset by its 20dp
                    // end padding, lands just right of the centered icon.
                    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                        Image(
                            painter = painterResource(R.drawable.ic_me_other_about),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.TopCenter)
                        )

                        // Whether or not the dot is drawn, the Box and icon are laid out the same.
                        // Toggling hasNewVersion therefore never shifts the label or the
                        // neighbouring cells.
                        if (vm.hasNewVersion) {
                            // With a 6dp dot and CircleShape, the dot is a full circle. Its
                            // painted area starts 26dp and ends 20dp from the cell's right edge.
                            Spacer(
                                modifier = Modifier
                                    .padding(end = 20.dp)
                                    .size(6.dp)
                                    .background(AppColors.badgeColor(), CircleShape)
                                    .align(Alignment.TopEnd)
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(4.dp))
                    // The About label is drawn below the Box in every layout, so the dot above it
                    // never covers the text.
                    Text(
                        "关于我们",
                        fontSize = 13.sp,
                        color = AppColors.labelColor()
                    )
                }


                // Settings is the last real entry in every layout. In the seven-entry layouts it
                // is followed only by the empty filler cell.
                Column(
                    modifier = Modifier
                        .width(0.dp)
                        .weight(1f)
                        .clickable {
                            // onSet is the last callback wired in every layout, and the settings
                            // cell is the final real entry before the empty filler.
                            onSet()
                        },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_me_other_set),
                        contentDescription = null
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // The card's 20dp bottom padding sits inside the white background, below this
                    // label row, so the last row never touches the rounded bottom edge.
                    Text(
                        "设置",
                        fontSize = 13.sp,
                        color = AppColors.labelColor()
                    )
                }

                // Empty cell keeping the row at four columns
                Column(
                    modifier = Modifier
                        .width(0.dp)
                        .weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                }

            }
        }

    }
}
