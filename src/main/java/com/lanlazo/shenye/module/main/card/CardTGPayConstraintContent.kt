/*
 * Builds a payment detail card inside a ConstraintLayout: a background image sits behind a padded
 * column of label/value rows for the name, an optional transaction hash with a copy icon, the
 * issuer, the payment method and the amount. The file-level suppression lets the code reach
 * `helpersHashCode` and `reset()`, which are not public in the ConstraintLayout library. Each
 * composition reads the helper hash first, then resets and re-creates the references and
 * constraints, and finally compares the hash again. Text values come from `bean`, except the
 * amount, which comes from `vm.payAmount`.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lanlazo.shenye.module.main.card

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.CardPayBean
import app.format.BoxUtils
import app.format.PriceFormatter
import app.theme.AppColors
import app.viewmodel.CardPayViewModel

@Composable
fun ConstraintLayoutScope.CardTGPayConstraintContent(
    onHelpersChanged: () -> Unit,
    bean: CardPayBean,
    vm: CardPayViewModel,
) {

    // Snapshot of the helper hash taken before this pass rebuilds the constraints; the check at
    // the end compares against it, so this read must come before `reset()` and `createRefs()`.
    val helpersHashCode = helpersHashCode
    // 重置布局
    reset()
    // Only two references are needed, because every row lives inside the single column
    // `container1` and the image only has to follow that column.
    val (bgRef, container1) = createRefs()
    Image(
        painter = painterResource(id = R.mipmap.bg_card_pay_bg),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth().constrainAs(bgRef) {
            // The image top is tied to the column's top rather than the parent's, so the
            // background moves with the content.
            top.linkTo(container1.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)

            // Height wraps the image's own size and is not linked to the column's bottom, so the
            // image does not grow with the number of rows; `FillBounds` stretches it across the
            // full width.
            height = Dimension.wrapContent
        },
        contentScale = ContentScale.FillBounds

    )
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 18.dp, end = 22.dp)
            .constrainAs(container1) {
                // `fillToConstraints` makes the column width span exactly from parent start to
                // parent end.
                width = Dimension.fillToConstraints
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // Top and bottom are both linked to the parent while the height wraps content, so
                // a parent taller than the column centres the column vertically at the default
                // bias.
                bottom.linkTo(parent.bottom)
                height = Dimension.wrapContent
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "名称",
                color = AppColors.textColor(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )

            Text(
                text = bean.name,
                color = AppColors.textColor(),
                fontSize = 13.sp
            )
        }

        // The hash row and its divider appear only when `voucher` is non-empty; for an empty
        // voucher the card goes straight from the name row to the issuer row.
        if (bean.voucher.length > 0) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp)
                    .background(AppColors.dividerColor())
            )


            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // `weight(1f)` gives the label all the leftover width, which pushes the shortened
                // hash and the copy icon to the end of the row.
                Text(
                    text = "交易哈希",
                    modifier = Modifier.weight(1f),
                    color = AppColors.textColor(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )

                // Shows the first 10 and last 10 characters joined by six dots; a 64-character
                // hash becomes 10 + 6 + 10 = 26 characters on screen.
                Text(
                    text = "${
                        bean.voucher.subSequence(0, 10)
                    }......${
                        bean.voucher
                            .subSequence(bean.voucher.length - 10, bean.voucher.length)
                    }",
                    color = AppColors.textColor(),
                    fontSize = 13.sp
                )

                Spacer(modifier = Modifier.width(5.dp))

                // The click copies the whole `voucher`, not the shortened text that is displayed.
                Icon(
                    painter = painterResource(id = R.drawable.ic_address_copy),
                    contentDescription = null,
                    modifier = Modifier.clickable(onClick = {
                        BoxUtils.copyToClipboard(bean.voucher)
                    }),

                    tint = Color.Black
                )
            }
        }


        // This divider is always drawn, so it separates the issuer row from whichever row is above
        // it: the hash row or the name row.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
                .background(AppColors.dividerColor())
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "发行方", color = AppColors.textColor(), fontSize = 14.sp, fontWeight = FontWeight.Bold
            )

            Text(
                text = bean.issuerName, color = AppColors.textColor(), fontSize = 13.sp
            )
        }

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
                .background(AppColors.dividerColor())
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "支付方式",
                color = AppColors.textColor(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )

            // The payment method label is a fixed string and is not read from `bean` or `vm`.
            Text(
                text = "微信支付", color = AppColors.textColor(), fontSize = 13.sp
            )
        }

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
                .background(AppColors.dividerColor())
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "支付金额",
                color = AppColors.textColor(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            // The row is built as an annotated string: the currency sign uses the 14sp base size,
            // and the number is set at 24sp.
            Text(
                text = buildAnnotatedString {
                    append("¥")
                    withStyle(
                        style = SpanStyle(
                            fontSize = 24.sp //文字大小
                        )
                    ) {
                        // Whatever `PriceFormatter.format` returns is converted with `toString()`
                        // before it is appended.
                        append(PriceFormatter.format(vm.payAmount).toString())
                    }
                }, color = AppColors.textColor(), fontSize = 14.sp, fontWeight = FontWeight.Bold
            )
        }
    }

    // If rebuilding the constraints changed the helper hash, the caller is told through
    // `onHelpersChanged` so that it can respond to the new helper set.
    if (helpersHashCode != this.helpersHashCode) {
        onHelpersChanged()
    }
}
