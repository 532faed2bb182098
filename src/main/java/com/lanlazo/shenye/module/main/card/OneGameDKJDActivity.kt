/*
 * Shows the progress screen for one item, chosen by an id passed as an extra. The companion puts
 * the id into an extras map and routes here. On each resume, loadData reads the id back and asks
 * the view model to load progress. The Compose content reads viewModel.progress to draw a header
 * card, an optional deadline line, and one card per progressList entry with slots, a bar, a
 * fraction and, optionally, rewards. Separately, the scroll listener fades the action bar
 * background from transparent to opaque over the first 100dp of scroll.
 */
package com.lanlazo.shenye.module.main.card

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.AsyncImage
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityOneGameDkjdBinding
import com.lanlazo.shenye.module.main.wallet.ProgressBar
import date.DateUtils
import app.format.BoxUtils
import app.format.DensityUtils
import router.Router
import app.theme.AppColors
import app.viewmodel.GameOrderViewModel
import java.text.SimpleDateFormat

class OneGameDKJDActivity : BaseActivity<ActivityOneGameDkjdBinding>() {

    companion object {
        /**
         * Alias that forwards to start, so both entry points put the same single extra.
         */
        fun startActivity(id: String) = start(id)
        fun start(id: String) {
            // The key "id" must match the key loadData reads with getStringExtra; renaming one
            // side alone makes loadData throw.
            val extras = hashMapOf<String, Any>(
                "id" to id
            )
            Router.startActivity(OneGameDKJDActivity::class.java, extras)
        }
    }

    /**
     * Built directly with its constructor, so each activity instance gets its own model;
     * everything the Compose content shows is read from its progress property.
     */
    val viewModel = GameOrderViewModel()

    override fun initView() {
        binding.actionBar.setTitleText("打卡进度", true)
        // The method reference fits the five-argument scroll listener, so every scroll change
        // recomputes the action bar alpha from scrollY alone.
        binding.scrollView.setOnScrollChangeListener(::updateActionBarAlpha)
        binding.composeView.setContent {
            Column(modifier = Modifier.fillMaxWidth()) {
                Row(modifier = Modifier
                    .padding(horizontal = 15.dp, vertical = 0.dp)
                    .fillMaxWidth()
                    .background(
                        color = Color.White,
                        shape = RoundedCornerShape(12.dp)
                    )
                    .padding(15.dp)) {
                    Box {
                        // A plain View the same size and clip as the image, used only to carry
                        // progress.name as its contentDescription; update writes it again whenever
                        // this runs. The AsyncImage is the later child in the Box, so it draws
                        // over this View.
                        AndroidView(
                            factory = { context -> View(context) },
                            modifier = Modifier
                                .size(63.dp, 65.dp)
                                .clip(RoundedCornerShape(6.dp)),
                            update = { view -> view.contentDescription = viewModel.progress.name }
                        )
                        AsyncImage(
                            model = viewModel.progress.activityImg,
                            contentDescription = null,
                            modifier = Modifier
                                .padding(horizontal = 0.dp, vertical = 0.dp)
                                .size(63.dp, 65.dp)
                                .clip(RoundedCornerShape(6.dp)),
                            contentScale = ContentScale.Fit)
                    }
                    Column(modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 14.dp)) {
                        Text(text = viewModel.progress.name,
                            color = AppColors.textPrimary(),
                            fontSize = 15.sp,
                            lineHeight = 18.sp)
                        // The unlocked count shown is the size of progressList, which is also the
                        // number of cards drawn below.
                        Text(
                            text = "已解锁${viewModel.progress.progressList.size}份",
                            modifier = Modifier.padding(top = 4.dp),
                            color = AppColors.textSecondary(),
                            fontSize = 13.sp,
                        )
                    }
                }
                Column(modifier = Modifier
                    .padding(15.dp)
                    .fillMaxWidth()
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                Color(0xFFFE5926),
                                Color(0xFFFF8862)
                            )
                        ),
                        shape = RoundedCornerShape(12.dp)
                    )
                    .padding(horizontal = 12.dp, vertical = 0.dp)
                    .padding(top = 12.dp, bottom = 5.dp)
                ) {
                    // The deadline line and the reward rows at the inner check only appear when
                    // punchReward is exactly the string "1"; any other value, including empty,
                    // hides both.
                    if (viewModel.progress.punchReward == "1") {
                        // endTime must match the pattern "yyyy-MM-dd HH:mm" to be parsed; it is
                        // then reformatted with the long year-month-day pattern and a fixed suffix
                        // is appended.
                        Text(text = DateUtils.formatDate(
                                DateUtils.parseDate(viewModel.progress.endTime, SimpleDateFormat("yyyy-MM-dd HH:mm")),
                                SimpleDateFormat("yyyy年MM月dd日 HH:mm")
                            ) + "前完成打卡可获得以下奖励",
                            modifier = Modifier.padding(bottom = 12.dp),
                            color = Color.White,
                            fontSize = 14.sp)
                    }
                    // Each progressList entry becomes one white-to-pink gradient card, so an empty
                    // list shows only the orange panel.
                    for (bean in viewModel.progress.progressList) {
                        Column(modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 15.dp)
                            .background(
                                brush = Brush.verticalGradient(
                                    colors = listOf(
                                        Color(0xFFFFE6E0),
                                        Color(0xffffffff)
                                    )
                                ),
                                shape = RoundedCornerShape(12.dp)
                            )
                            .padding(bottom = 15.dp)
                        ) {
                            // Draws denominator slots. The first numerator slots are marked
                            // checked in red and the rest show "?" in grey. For example, numerator
                            // 3 and denominator 5 gives indices 0–2 checked and 3–4 as "?".
                            LazyRow(modifier = Modifier.padding(top = 15.dp),
                                content = {
                                    items(bean.denominator) { index ->
                                        Text(
                                            text = if (index < bean.numerator) "已打卡" else "?",
                                            modifier = Modifier.padding(horizontal = 6.dp, vertical = 0.dp),
                                            color = if (index < bean.numerator) Color(0xfffb5336) else Color(0xffd8d8d8),
                                            fontSize = 10.sp
                                        )
                                    }
                                })
                            Row(modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 12.dp, top = 20.dp), verticalAlignment = Alignment.CenterVertically) {
                                Text(text = "打卡进度", color = AppColors.textPrimary(), fontSize = 12.sp)
                                // The bar value comes from BoxUtils.percentOf given numerator and
                                // denominator as floats, e.g. 3 and 5; both bar colors are the
                                // same yellow, so the gradient shows as one solid color.
                                ProgressBar(
                                    value = BoxUtils.instance.percentOf(bean.numerator.toFloat(), bean.denominator.toFloat()),
                                    backGroundColor = Color(0xFFEEEEEE),
                                    colors = listOf(Color(0xFFFFCF41), Color(0xFFFFCF41)),
                                    modifier = Modifier
                                        .padding( start = 10.dp, top = 6.dp, end = 10.dp)
                                        .width(95.dp)
                                        .height(6.dp)
                                )
                                // The raw numerator/denominator pair is shown next to the bar,
                                // e.g. "3/5", independent of how percentOf scales the bar.
                                Text(text = "${bean.numerator}/${bean.denominator}", color = AppColors.textPrimary(), fontSize = 12.sp)
                            }
                            if (viewModel.progress.punchReward == "1") {
                               // One entry per item in this bean's progressReward; each shows the
                               // reward image with its count centered on top of it.
                               LazyRow(modifier = Modifier.padding(top = 15.dp),
                                   content = {
                                       items(bean.progressReward) { item ->
                                           Box(contentAlignment = Alignment.Center) {
                                               AsyncImage(
                                                   model = item.image,
                                                   contentDescription = null,
                                                   modifier = Modifier
                                                       .padding(horizontal = 10.dp, vertical = 0.dp)
                                                       .size(40.dp)
                                                       .background(
                                                           color = Color.White,
                                                           shape = RoundedCornerShape(15.dp)
                                                       ),
                                               )
                                               // White count label with a unit suffix, drawn over
                                               // the white-backed image because Box centers both
                                               // children in the same spot.
                                               Text(text = "${item.productCount}张",
                                                   color = Color.White,
                                                   fontSize = 10.sp)
                                           }
                                       }
                                   })
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Loading happens here and not in initView, so progress is fetched again every time the screen
     * returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        loadData()
    }

    fun loadData() {
        // The !! makes a missing "id" extra crash with a NullPointerException; start always
        // supplies it.
        val id = intent.getStringExtra("id")!!
        viewModel.loadProgress(id)
    }

    private fun updateActionBarAlpha(
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Fade distance is 100dp in pixels. Suppose it comes to 300 px: scrollY 150 then gives a
        // scale of 0.5 and an alpha of 127, since toInt drops the .5.
        val mDistance = DensityUtils.dp2px(100f)
        // Zero or negative scroll, such as overscroll, keeps the bar fully transparent.
        if (scrollY <= 0) {
            binding.actionBar.setBgColorAlpha(0)
        } else if (scrollY in 1 until mDistance) {
            val scale = scrollY.toFloat() / mDistance
            val alpha = (255 * scale).toInt()
            binding.actionBar.setBgColorAlpha(alpha)
        } else {
            // Any scroll at or past the fade distance pins the alpha at 255, fully opaque.
            binding.actionBar.setBgColorAlpha(255)
        }
    }
}
