/*
 * Holds ready-made composable lambdas as fixed values of one object, so callers can pass the same
 * UI blocks into content slots without building new lambdas. Two blocks take a LazyItemScope
 * receiver and so run only as items of a lazy list: one is a header drawn over an image, the other
 * is a titled block of numbered rules. Three are plain grey placeholder texts in one shared style,
 * and one is a white label that needs a RowScope receiver. No block holds state; each reads only
 * drawables and AppColors.
 */
package com.lanlazo.shenye.ui.page

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanlazo.shenye.R
import app.theme.AppColors

/**
 * Every member is a val, so each lambda is created once and the same instance is reused wherever
 * it is passed.
 */
object ComposableSingletons {
    /**
     * Box stacks its children in order, so the background image is drawn first and the text lies
     * on top of it. Both are pinned to TopStart, and the text's 10dp/3dp padding keeps it inside
     * the image's edge.
     */
    val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 15.dp, top = 20.dp),
            contentAlignment = Alignment.TopStart
        ) {
            //背景图
            Image(
                painter = painterResource(id = R.drawable.ic_home_top_tab),
                contentDescription = null
            )
            //文案
            Text(
                text = "获赠权益码", color = AppColors.titleColor,
                fontSize = 17.sp,
                modifier = Modifier.padding(
                    start = 10.dp,
                    top = 3.dp,
                    end = 10.dp,
                    bottom = 3.dp
                )
            )
        }
    }

    /**
     * Emits the title Row and then the rule texts straight into the item scope. The rule lines are
     * inset 10dp, while the formula line under rule 3 is inset 30dp and bold so it reads as part
     * of that rule.
     */
    val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp, bottom = 20.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title is flanked by a left and a right image, with an 11dp Spacer on each side
            // keeping the gaps equal.
            Image(
                painter = painterResource(id = R.drawable.ic_bazaar_details_img_title),
                contentDescription = null,
            )
            //使用Spacer设置文本和图片之间的间距
            Spacer(modifier = Modifier.width(11.dp))

            // Bold 20sp sets the title apart from the 14sp body lines below.
            Text(
                text = "产值规则",
                color = AppColors.titleColor,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
            )
            //使用Spacer设置文本和图片之间的间距
            Spacer(modifier = Modifier.width(11.dp))

            // Right-hand image that matches the left one, so the Row's Center arrangement keeps
            // the title in the middle.
            Image(
                painter = painterResource(id = R.drawable.ic_bazaar_details_img_title_right),
                contentDescription = null,
            )


        }
        Text(
            text = "1. 不同的NFR和徽章拥有不同算力；",
            color = AppColors.bodyColor,
            fontSize = 14.sp,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp, bottom = 8.dp)
        )
        Text(
            text = "2. 转赠NFR或勋章成功后会扣除相应的算力；",
            color = AppColors.bodyColor,
            fontSize = 14.sp,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp, bottom = 8.dp)
        )

        Text(
            text = "3. 椰分产出公式：",
            color = AppColors.bodyColor,
            fontSize = 14.sp,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp, bottom = 6.dp)
        )
        Text(
            text = "消费获得椰分数量=消费打卡金额*产值系数；",
            color = AppColors.bodyColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 30.dp, bottom = 8.dp)
        )
        Text(
            text = "4. 产值系数为用户持有所有NFR算力与勋章算力总\n    和对应表格系数，为了保证平台通证经济的稳定\n    性，产值系数不定期会进行调整；",
            color = AppColors.bodyColor,
            fontSize = 14.sp,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp,  bottom= 20.dp)
        )
    }

    /**
     * Placeholder text in the hint colour at 13sp, the same style used by the next two lambdas.
     */
    val `lambda-3`: @Composable () -> Unit = {
        Text(
            text = "请输入",
            color = AppColors.hintColor,
            fontSize = 13.sp
        )
    }

    /**
     * Same hint style as the lambda above, with only the prompt text changed.
     */
    val `lambda-4`: @Composable () -> Unit = {
        Text(text = "请输入身份证", color = AppColors.hintColor, fontSize = 13.sp)
    }

    /**
     * Same hint style again, used as a prompt for the answer field.
     */
    val `lambda-5`: @Composable () -> Unit = {
        Text(text = "请填写右边图片的答案", color = AppColors.hintColor, fontSize = 13.sp)
    }

    /**
     * The RowScope receiver means this lambda can only be invoked inside a Row-scoped slot. It
     * shows white 16sp text with no modifier.
     */
    val `lambda-6`: @Composable RowScope.() -> Unit = {
        Text(text = "实名", color = Color.White, fontSize = 16.sp)
    }
}
