/*
 * Shows one casting entry picked from the view model's list of selections, and takes the user from
 * picking materials through paying to seeing the result. initView installs two Compose trees. The
 * main tree shows either an empty state or the native tab strip and ViewPager plus
 * renderCastingPage; the bottom tree shows renderCastingBottom only while selections exist.
 * loadSelections then starts the data load. Swiping pages or picking from the selection popup sets
 * viewModel.selectedId and reloads the casting. The action button checks the user's trade password
 * state, the payment popup gathers the chosen card ids from the material adapter, and
 * submitCasting sends them with the password. Each popup is built on first use and reused
 * afterwards.
 */
package com.lanlazo.shenye.module.main.casting

import app.casting.CastingMaterialAdapter
import app.casting.CastingSelectAdapter
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.api.equitycard.TaskApi
import app.api.equitycard.UserRepository
import coil.compose.AsyncImage
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityCastingBinding
import com.lanlazo.shenye.module.main.imgs.ImageListPage
import com.lanlazo.shenye.module.main.psw.SetPayPasswordActivity
import com.lanlazo.shenye.utils.http.bean.CastingSuccessBean
import com.lanlazo.shenye.utils.http.bean.EquityCardTagBean
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.UserBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import app.popup.CastingResultPopup
import app.popup.InfoPopup
import app.popup.ListTitlePopup
import app.popup.PasswordPopup
import app.prefs.UserPrefs
import app.theme.AppColors
import thread.ThreadUtils
import app.format.PriceFormatter
import app.format.TabPagerAdapter
import app.format.ToastUtils
import app.viewmodel.CastingViewModel

/**
 * Activity that mixes Compose content with a native ViewPager and magic indicator; all displayed
 * data is read from viewModel during composition.
 */
class CastingActivity : BaseActivity<ActivityCastingBinding>() {

    /**
     * Holds the RecyclerView adapter created in the materials AndroidView factory. It stays null
     * until renderCastingPage has composed that view, and showPaymentPopup reads the user's picks
     * from it.
     */
    private var materialsProvider: CastingMaterialAdapter? = null
    /**
     * Public alias over the same backing field, so outside code and the factory share one adapter
     * instance.
     */
    var materialAdapter: CastingMaterialAdapter?
        get() = materialsProvider
        set(value) { materialsProvider = value }
    /**
     * Rebuilt on every setupMagicIndicator call rather than reused.
     */
    private var navigator: CommonNavigator? = null
    private var selectionPopup: ListTitlePopup? = null
    private var setPasswordPopup: InfoPopup? = null
    private var paymentPopup: PasswordPopup? = null
    private var successPopup: CastingResultPopup? = null
    /**
     * Source of ready, castingBean, selections, filterValue, mode and selectedId; every Compose
     * function here reads from it.
     */
    internal val viewModel = CastingViewModel()
    /**
     * Gets one extra placeholder entry before and after the selections, so 3 selections give 5
     * titles while the pager has 3 pages.
     */
    var tabTitles = ArrayList<String>()
    /**
     * Cleared in setupViewPager, and its size is passed to the ViewPager as the offscreen page
     * limit.
     */
    var fragments = ArrayList<Fragment>()
    /**
     * Filled by showPaymentPopup from each material's selectId list and handed to submitCasting
     * through getSelectedIds.
     */
    private val selectedIds = ArrayList<String>()
    /**
     * Remembers the listener added by the last setupViewPager run so the next run can remove it
     * first; without this, each rebuild would stack another listener and trigger duplicate
     * reloads.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    /**
     * Chooses the bottom button from viewModel.ready and castingBean.status. Status "2" shows the
     * start time, "3" shows either the clickable action or a shortage label, and "4" shows a grey
     * ended bar. When not ready, a login button calls navigateToLogin(false). Any other status
     * renders nothing.
     */
    @androidx.compose.runtime.Composable
    fun renderCastingBottom() {
        if (viewModel.ready) {
            // Non-clickable bar that only shows the start time.
            if (viewModel.castingBean.status == "2") {
                androidx.compose.material.Text(
                    text = "${viewModel.castingBean.startTime} 开始",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(15.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .background(
                            Brush.horizontalGradient(
                                listOf(androidx.compose.ui.graphics.Color(0xFFC1BAFF), androidx.compose.ui.graphics.Color(0xFFD3AFFF))
                            )
                        )
                        .padding(vertical = 10.dp),
                    color = androidx.compose.ui.graphics.Color.White,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center
                )
            }
            if (viewModel.castingBean.status == "3") {
                // Only castingType 1 gets a click handler. It leads to onSelectionClick, which
                // fetches the user before any popup opens.
                if (viewModel.castingBean.castingType == 1) {
                    androidx.compose.material.Text(
                        text = "立即合成",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(15.dp)
                            .clip(RoundedCornerShape(6.dp))
                            .background(Brush.horizontalGradient(listOf(AppColors.gradientStart(), AppColors.gradientEnd())))
                            .clickable(onClick = { onSelectionClick() })
                            .padding(vertical = 10.dp),
                        color = androidx.compose.ui.graphics.Color.White,
                        fontSize = 18.sp,
                        textAlign = TextAlign.Center
                    )
                } else {
                    // The label is picked in two steps. castingType 2 gives the stock text and 3
                    // gives the materials text. Any other value, say 0, leaves an empty string, so
                    // the bar is drawn blank.
                    val stockShortText = if (viewModel.castingBean.castingType == 2) "合成库存不足" else ""
                    val shortageText = if (viewModel.castingBean.castingType == 3) "合成材料不足" else stockShortText
                    androidx.compose.material.Text(
                        text = shortageText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(15.dp)
                            .clip(RoundedCornerShape(6.dp))
                            .background(Brush.horizontalGradient(listOf(androidx.compose.ui.graphics.Color(0xFFC1BAFF), androidx.compose.ui.graphics.Color(0xFFD3AFFF))))
                            .padding(vertical = 10.dp),
                        color = androidx.compose.ui.graphics.Color.White,
                        fontSize = 18.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
            // Flat grey background with no click handler, unlike the gradient buttons.
            if (viewModel.castingBean.status == "4") {
                androidx.compose.material.Text(
                    text = "已结束",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(15.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .background(androidx.compose.ui.graphics.Color(0xFFADADAD))
                        .padding(vertical = 10.dp),
                    color = androidx.compose.ui.graphics.Color.White,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center
                )
            }
        } else {
            // Shown whenever viewModel.ready is false, whatever the casting status.
            androidx.compose.material.Text(
                text = "立即登录",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(15.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(Brush.horizontalGradient(listOf(AppColors.gradientStart(), AppColors.gradientEnd())))
                    .clickable(onClick = { navigateToLogin(false) })
                    .padding(vertical = 10.dp),
                color = androidx.compose.ui.graphics.Color.White,
                fontSize = 18.sp,
                textAlign = TextAlign.Center
            )
        }
    }

    /**
     * Draws the header and detail card. A Box stacks a 388dp background image, a header row and a
     * content column. The column starts 350dp down, so its rounded top overlaps the last 38dp of
     * the image.
     */
    @androidx.compose.runtime.Composable
    fun renderCastingPage() {
        // Box children overlap instead of stacking, which is why the column below uses a top
        // padding to sit lower.
        Box(modifier = Modifier.fillMaxWidth()) {
            Image(
                painter = painterResource(id = R.mipmap.bg_hecheng),
                modifier = Modifier.fillMaxWidth().height(388.dp),
                contentDescription = null,
                contentScale = androidx.compose.ui.layout.ContentScale.FillBounds
            )
            Row(
                modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 20.dp, end = 20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both the label and the arrow icon open the same selection popup.
                androidx.compose.material.Text(
                    text = "合成列表",
                    modifier = Modifier.clickable(onClick = { showSelectionPopup() }),
                    color = androidx.compose.ui.graphics.Color.White,
                    fontSize = 15.sp
                )
                androidx.compose.foundation.layout.Spacer(modifier = Modifier.width(4.dp))
                androidx.compose.material.Icon(
                    painter = painterResource(id = R.drawable.ic_me_down),
                    modifier = Modifier.clickable(onClick = { showSelectionPopup() }),
                    contentDescription = null,
                    tint = androidx.compose.ui.graphics.Color.White
                )
                // Weighted spacer pushes the filter checkbox and its label to the right edge of
                // the row.
                androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(1.dp).width(0.dp).weight(1f))
                // filterValue "1" picks the checked icon. The image and the text beside it both
                // call viewModel.toggleFilter.
                Image(
                    painter = painterResource(id = if (viewModel.filterValue == "1") R.mipmap.ic_check_kehecheng_p else R.mipmap.ic_check_zidong_n),
                    modifier = Modifier.clickable(onClick = { viewModel.toggleFilter() }),
                    contentDescription = null
                )
                androidx.compose.foundation.layout.Spacer(modifier = Modifier.width(5.dp))
                androidx.compose.material.Text(
                    text = "显示可合成",
                    modifier = Modifier.clickable(onClick = { viewModel.toggleFilter() }),
                    color = androidx.compose.ui.graphics.Color.White,
                    fontSize = 15.sp
                )
            }
            // Inside the Box this spacer does not push anything down; it only makes the Box at
            // least as tall as the background image.
            androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(388.dp))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 350.dp)
                    .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                    .background(androidx.compose.ui.graphics.Color(0xFFF7F8FA), RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            ) {
                // Tags are built only for a loaded casting, judged by a non-empty id. With an
                // empty id the tag row is skipped entirely.
                val cb = viewModel.castingBean
                if (cb.id.length > 0) {
                    val list = ArrayList<EquityCardTagBean>()
                    // A label for functionType "1" or "2" is prepended before the server tags. For
                    // example, functionType "2" with two server tags gives three views.
                    if (cb.functionType == "1") list.add(EquityCardTagBean("", "权益NFR"))
                    if (cb.functionType == "2") list.add(EquityCardTagBean("", "勋章NFR"))
                    val tagList = cb.equityCardTagList
                    // A null or empty tag list leaves only the prepended label, if any.
                    if (tagList != null && tagList.size > 0) list.addAll(tagList)
                    // The LinearLayout is created once, and update refills it on each
                    // recomposition. The removeAllViews call inside keeps tags from being appended
                    // again every time.
                    AndroidView(
                        factory = { context -> LinearLayout(context) },
                        modifier = Modifier.padding(start = 20.dp, top = 8.dp, end = 20.dp),
                        update = { layout ->
                            layout.removeAllViews()
                            for (tag in list) {
                                layout.addView(TextView(layout.context).apply { text = tag.name })
                            }
                        }
                    )
                }
                // Card name, issuer row and the details link below all read the same castingBean,
                // so they refresh together when the view model replaces it.
                androidx.compose.material.Text(
                    text = viewModel.castingBean.castingEquityCardName,
                    modifier = Modifier.padding(start = 20.dp, top = 10.dp, end = 20.dp),
                    color = AppColors.textPrimary(),
                    fontSize = 20.sp,
                    fontWeight = androidx.compose.ui.text.font.FontWeight.Bold
                )
                Row(
                    modifier = Modifier.padding(start = 20.dp, top = 6.dp, end = 20.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AsyncImage(
                        model = viewModel.castingBean.issuerLogo,
                        contentDescription = null,
                        modifier = Modifier.size(22.dp)
                    )
                    androidx.compose.material.Text(
                        text = viewModel.castingBean.issuerName,
                        modifier = Modifier.padding(start = 4.dp).weight(1f),
                        color = AppColors.textPrimary(),
                        fontSize = 14.sp
                    )
                    // Text and arrow both open the details images through showEquityCardDetails.
                    androidx.compose.material.Text(
                        text = "NFR详情",
                        modifier = Modifier.padding(end = 5.dp).clickable(onClick = { showEquityCardDetails() }),
                        color = AppColors.textPrimary(),
                        fontSize = 18.sp
                    )
                    androidx.compose.material.Icon(
                        painter = painterResource(id = R.drawable.ic_me_card_right),
                        modifier = Modifier.clickable(onClick = { showEquityCardDetails() }),
                        contentDescription = null,
                        tint = AppColors.textPrimary()
                    )
                }
                Row(
                    modifier = Modifier.padding(start = 15.dp, top = 28.dp, end = 20.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(
                        modifier = Modifier
                            .size(3.dp, 15.dp)
                            .clip(RoundedCornerShape(3.dp))
                            .background(Brush.horizontalGradient(listOf(AppColors.gradientEnd(), AppColors.gradientStart())))
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    androidx.compose.material.Text(
                        text = "合成条件",
                        color = AppColors.textPrimary(),
                        fontSize = 16.sp,
                        fontWeight = androidx.compose.ui.text.font.FontWeight.Bold
                    )
                    Spacer(modifier = Modifier.width(0.dp).weight(1f))
                    // successRate goes through PriceFormatter before the percent sign is appended.
                    androidx.compose.material.Text(
                        text = "合成概率：${PriceFormatter.format(viewModel.castingBean.successRate)}%",
                        color = AppColors.textPrimary(),
                        fontSize = 15.sp
                    )
                }
                // Materials list; its adapter holds the card ids picked for casting.
                ConstraintLayout {
                    val materialsRef = createRef()
                    // Materials list; its adapter holds the card ids picked for casting
                    AndroidView(
                        factory = { context ->
                            RecyclerView(context).also { recyclerView ->
                                val materialAdapter = CastingMaterialAdapter(this@CastingActivity, LinearLayoutManager(context), false)
                                // The adapter supplies its own layout manager, which is the
                                // LinearLayoutManager passed to its constructor.
                                recyclerView.layoutManager = materialAdapter.getLayoutManager()
                                recyclerView.adapter = materialAdapter
                                // Publishes the adapter to the activity so showPaymentPopup can
                                // read the selectId lists the user filled in.
                                materialsProvider = materialAdapter
                            }
                        },
                        modifier = Modifier.constrainAs(materialsRef) { top.linkTo(parent.top) },
                        update = { materialsProvider?.setData(viewModel.castingBean.castingMaterials) }
                    )
                }
                // Same condition that makes the bottom button clickable, so auto-select only
                // appears when casting can proceed.
                if (viewModel.ready && viewModel.castingBean.status == "3" && viewModel.castingBean.castingType == 1) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(start = 20.dp, bottom = 15.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // mode 0 shows the checked icon; both the image and the text call
                        // viewModel.toggleAutoSelect.
                        Image(
                            painter = painterResource(id = if (viewModel.mode == 0) R.mipmap.ic_check_zidong_p else R.mipmap.ic_check_zidong_n),
                            contentDescription = null,
                            modifier = Modifier.clickable(onClick = { viewModel.toggleAutoSelect() })
                        )
                        androidx.compose.foundation.layout.Spacer(modifier = Modifier.width(5.dp))
                        androidx.compose.material.Text(
                            text = "自动选择卡号",
                            modifier = Modifier.clickable(onClick = { viewModel.toggleAutoSelect() }),
                            color = AppColors.textPrimary(),
                            fontSize = 14.sp
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns the live list, not a copy; showPaymentPopup adds to it and the password callback
     * passes this same list to submitCasting.
     */
    fun getSelectedIds(): ArrayList<String> = selectedIds

    /**
     * Shows the loading dialog and requests detail images for castingEquityCardId. Loading is
     * hidden on both success and failure. On success with a non-null result, ImageListPage opens
     * with that list; a null result just closes the loading dialog.
     */
    fun showEquityCardDetails() {
        loadingDialog().showLoading()
        TaskApi().fetchNfrDetails(object : OnHttpResponseListener<List<String>> {
            override fun onSuccess(bean: ResponseDataBean<List<String>>?) {
                // Dialog and navigation work is posted through ThreadUtils.runOnUiThread rather
                // than run directly in the callback.
                ThreadUtils.runOnUiThread {
                    loadingDialog().hideLoading()
                    bean?.result?.let {
                        ImageListPage.start("NFR详情", it)
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<List<String>>?) {
                ThreadUtils.runOnUiThread { loadingDialog().hideLoading() }
            }
        }, viewModel.castingBean.castingEquityCardId)
    }

    fun getPaymentPopup() = paymentPopup

    /**
     * Fetches the user first and branches on tradePasswordType. "2" opens the payment popup; any
     * other value, including null, opens the set-password prompt. A null bean or null data does
     * nothing, and failures are ignored, so the button gives no feedback then.
     */
    private fun onSelectionClick() {
        UserRepository()
            .fetchUserInfo(object : OnHttpResponseListener<UserBean> {
                override fun onSuccess(bean: ResponseDataBean<UserBean>?) {
                    ThreadUtils.runOnUiThread {
                        val response = bean
                        if (response != null) {
                            val data = response.data
                            if (data != null) {
                                // Literal comes first in the comparison, so a null
                                // tradePasswordType falls through to the else branch instead of
                                // throwing.
                                if ("2" == data.tradePasswordType) {
                                    showPaymentPopup()
                                } else {
                                    showSetPasswordPopup()
                                }
                            }
                        }
                    }
                }

                override fun onFailure(bean: ResponseDataBean<UserBean>?) {
                }
            })
    }

    /**
     * Rebuilds the pager and title list from viewModel.selections. Pager page n lines up with
     * indicator index n + 1 because tabTitles starts with a placeholder. initView calls this from
     * inside composition, so it runs again on each recomposition of that branch.
     */
    fun setupViewPager() {
        tabTitles.clear()
        fragments.clear()
        // Leading placeholder title; a trailing one is added after the loop.
        tabTitles.add("")
        val adapter = TabPagerAdapter(supportFragmentManager)
        for (item in viewModel.selections) {
            tabTitles.add("")
            // Each selection becomes a CastingViewPagerFragment page built by its own
            // CastingFragmentFactory.
            adapter.addTab(CastingViewPagerFragment::class.java, "", CastingFragmentFactory(item))
        }
        tabTitles.add("")
        // Detaches the old adapter before the limit and listener change, then the new adapter is
        // attached.
        binding.viewPager.setAdapter(null)
        // Removes the listener from the previous build so only one stays active.
        pageChangeListener?.let { binding.viewPager.removeOnPageChangeListener(it) }
        binding.viewPager.setOffscreenPageLimit(fragments.size)
        binding.viewPager.setAdapter(adapter)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                binding.magicIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Shifts by one so indicator index 0, the placeholder, is never the active one for
                // a real page.
                binding.magicIndicator.onPageScrolled(position + 1, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                // Same +1 shift as in onPageScrolled.
                binding.magicIndicator.onPageSelected(position + 1)
                // Guard against an empty selection list before indexing. Selecting a page stores
                // its id, calls selectMode(1) and reloads the casting, so each swipe triggers a
                // network load.
                if (viewModel.selections.isNullOrEmpty().not()) {
                    viewModel.selectedId = viewModel.selections[position].id
                    viewModel.selectMode(1)
                    viewModel.loadCasting()
                }
            }
        }.also { pageChangeListener = it })
        setupMagicIndicator()
    }

    /**
     * Builds a non-adjusting CommonNavigator with one title view per tabTitles entry. The first
     * and last entries, the placeholders, hide both arrow images. Every title view gets a
     * CastingTabListener holding its arrows. No indicator line is drawn.
     */
    private fun setupMagicIndicator() {
        navigator = CommonNavigator(this)
        navigator!!.setAdjustMode(false)
        navigator!!.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int = tabTitles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = CommonPagerTitleView(context)
                simplePagerTitleView.setContentView(R.layout.simple_pager_title_layout_yuan)
                val leftArrow = simplePagerTitleView.findViewById<ImageView>(R.id.img)
                val rightArrow = simplePagerTitleView.findViewById<ImageView>(R.id.img2)
                // Index 0 and the last index are the placeholders added in setupViewPager. With 3
                // selections these are 0 and 4.
                if (index == 0) {
                    leftArrow.visibility = View.INVISIBLE
                    rightArrow.visibility = View.INVISIBLE
                }
                if (index == tabTitles.size - 1) {
                    leftArrow.visibility = View.INVISIBLE
                    rightArrow.visibility = View.INVISIBLE
                }
                simplePagerTitleView.setOnPagerTitleChangeListener(CastingTabListener(this@CastingActivity, leftArrow, rightArrow))
                return simplePagerTitleView
            }

            // Returning null means no underline indicator is drawn under the titles.
            override fun getIndicator(context: Context): IPagerIndicator? = null
        })

        binding.magicIndicator.setNavigator(navigator)
        // Index 1 is the first real page, matching pager page 0 under the +1 mapping.
        binding.magicIndicator.onPageSelected(1)
    }

    /**
     * Sends castingBean.id, the password, the picked card ids and an empty list. Success with a
     * non-null result clears and dismisses the payment popup, shows the result popup and reloads
     * the casting. Success with a null result only hides the loading dialog. On failure the input
     * is cleared but the popup stays open, so the user can enter the password again.
     */
    fun submitCasting(password: String, listId: ArrayList<String>) {
        loadingDialog().showLoading()
        TaskApi().submitCasting(object : OnHttpResponseListener<CastingSuccessBean> {
            override fun onSuccess(bean: ResponseDataBean<CastingSuccessBean>?) {
                ThreadUtils.runOnUiThread {
                    loadingDialog().hideLoading()
                    bean?.result?.let {
                        paymentPopup?.clearInput()
                        paymentPopup?.dismiss()
                        showSuccessPopup(it)
                        // Reload runs after the result popup is shown, so the page behind it
                        // updates to the new casting state.
                        viewModel.loadCasting()
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<CastingSuccessBean>?) {
                ThreadUtils.runOnUiThread {
                    paymentPopup?.clearInput()
                    loadingDialog().hideLoading()
                }
            }
        }, viewModel.castingBean.id, password, listId, ArrayList())
    }

    /**
     * Builds the popup once but creates a fresh adapter every call. Before showing, check is set
     * on exactly the items whose id equals viewModel.selectedId.
     */
    fun showSelectionPopup() {
        if (selectionPopup == null) {
            selectionPopup = ListTitlePopup(this, R.layout.pop_hecheng_list)
        }
        for (item in viewModel.selections) {
            item.check = item.id == viewModel.selectedId
        }
        val selectAdapter = CastingSelectAdapter(this, LinearLayoutManager(this), false)
        val view = selectionPopup!!.getRecyclerView()
        view.layoutManager = selectAdapter.getLayoutManager()
        view.adapter = selectAdapter
        selectAdapter.setData(viewModel.selections)
        // Moving the pager rather than loading directly lets onPageSelected do the id update and
        // reload.
        selectAdapter.setOnItemClickListener { _, position, _ ->
            selectionPopup!!.dismiss()
            binding.viewPager.setCurrentItem(position)
        }
        // Avoids calling showAt again on an already visible popup; the same guard is used for the
        // other popups.
        if (selectionPopup!!.isShowing().not()) {
            selectionPopup!!.showAt(window.decorView, Gravity.CENTER)
        }
    }

    /**
     * Title, text and listener are set only on first creation. Its button opens
     * SetPayPasswordActivity through navigateTo.
     */
    fun showSetPasswordPopup() {
        if (setPasswordPopup == null) {
            setPasswordPopup = InfoPopup(this, R.layout.pop_title_content)
            setPasswordPopup!!.setTitleText("提示")
            setPasswordPopup!!.setContentText("您还未设置积分交易密码\n请先前往设置")
            setPasswordPopup!!.setSubmitText("去设置")
            setPasswordPopup!!.setListener { navigateTo(SetPayPasswordActivity::class.java, null, 1) }
        }
        if (setPasswordPopup!!.isShowing().not()) {
            setPasswordPopup!!.showAt(window.decorView, Gravity.CENTER)
        }
    }

    /**
     * Checks the picks against the required total. The amounts of all materials are summed and the
     * ids each material has selected are collected. Example: amounts 2 and 1 need 3 ids. If the
     * second material has none, its name is shown in a toast, only 2 ids are collected, 2 != 3
     * shows the shortage toast, and the method returns before any popup opens.
     */
    fun showPaymentPopup() {
        // Cleared first so ids from an earlier attempt are not counted twice.
        selectedIds.clear()
        var sum = 0
        for (materials in materialsProvider?.getData()!!) {
            sum += materials.amount
            // A material with no picks still adds its amount to sum, which is what makes the count
            // check below fail.
            if (materials.selectId == null || materials.selectId!!.isEmpty()) {
                ToastUtils.show("${materials.equityCardName} 没选择合成卡号")
            } else {
                getSelectedIds().addAll(materials.selectId!!)
            }
        }
        if (selectedIds.size != sum) {
            ToastUtils.show("合成数量不足：${sum}")
            return
        }
        // The callback is attached once. onPasswordEntered submits with the live id list. onSubmit
        // reveals the password entry, empties the stored input and hides the submit button, which
        // is the second step for fee types "2" and "3".
        if (paymentPopup == null) {
            paymentPopup = PasswordPopup(this, R.layout.pop_turn_give)
            paymentPopup!!.setTitleText("请支付合成费用")
            paymentPopup!!.setCallback(object : PasswordPopup.PasswordCallback {
                override fun onPasswordEntered(password: String) {
                    submitCasting(password, getSelectedIds())
                }

                override fun onSubmit() {
                    paymentPopup!!.verificationView.visibility = View.VISIBLE
                    paymentPopup!!.inputPassword = ""
                    paymentPopup!!.submitButton.visibility = View.GONE
                }
            })
        }
        // Visibility is reset on every call because the popup is reused, so the view state from a
        // previous fee type or step must not carry over.
        paymentPopup!!.submitButton.visibility = View.VISIBLE
        paymentPopup!!.verificationView.visibility = View.GONE
        paymentPopup!!.contentContainer.visibility = View.GONE
        paymentPopup!!.submitButton.visibility = View.VISIBLE
        paymentPopup!!.coinIcon.visibility = View.VISIBLE
        paymentPopup!!.hintText.visibility = View.GONE
        // Fee type "1" goes straight to password entry. "2" and "3" first show the formatted
        // serviceFee with a matching icon and label, plus a confirm button that leads to onSubmit.
        // Any other value keeps the reset state.
        if ("1" == viewModel.castingBean.serviceFeeType) {
            paymentPopup!!.verificationView.visibility = View.VISIBLE
        } else if ("2" == viewModel.castingBean.serviceFeeType) {
            paymentPopup!!.hintText.visibility = View.VISIBLE
            paymentPopup!!.coinIcon.setImageResource(R.drawable.ic_tongfen_22)
            paymentPopup!!.moneyText.text = "椰分："
            paymentPopup!!.setContentText(PriceFormatter.format(viewModel.castingBean.serviceFee))
            paymentPopup!!.setSubmitText("确认支付")
        } else if ("3" == viewModel.castingBean.serviceFeeType) {
            paymentPopup!!.hintText.visibility = View.VISIBLE
            paymentPopup!!.coinIcon.setImageResource(R.drawable.ic_shenye_coin_22)
            paymentPopup!!.moneyText.text = "神椰CoCo："
            paymentPopup!!.setContentText(PriceFormatter.format(viewModel.castingBean.serviceFee))
            paymentPopup!!.setSubmitText("确认支付")
        }
        if (paymentPopup!!.isShowing().not()) {
            paymentPopup!!.showAt(window.decorView, Gravity.CENTER)
        }
    }

    /**
     * Binds the new result on every call, since the popup is created once and reused.
     */
    fun showSuccessPopup(bean: CastingSuccessBean) {
        if (successPopup == null) {
            successPopup = CastingResultPopup(this, R.layout.pop_hecheng_success)
        }
        successPopup!!.bindResult(bean)
        if (successPopup!!.isShowing().not()) {
            successPopup!!.showAt(window.decorView, Gravity.CENTER)
        }
    }

    /**
     * Reacts only to the "refresh_login_init" event. It assigns viewModel.isReady from UserPrefs,
     * then reloads the casting if viewModel.ready is true. Other events and null are ignored.
     */
    override fun onEvent(event: EventBean?) {
        event?.let {
            if ("refresh_login_init" == it.event) {
                viewModel.isReady = UserPrefs.instance.isLoggedIn()
                if (viewModel.ready) viewModel.loadCasting()
            }
        }
    }

    /**
     * Installs both Compose trees, then starts loading selections. Both trees read
     * viewModel.selections, so the content switches between the empty state and the pager once the
     * load fills it.
     */
    override fun initView() {
        binding.composeView.setContent {
            Column(modifier = androidx.compose.ui.Modifier.fillMaxSize()) {
                // Empty state hides the native tab strip and pager from inside composition, so
                // their visibility follows the selections size on every recomposition.
                if (viewModel.selections.size == 0) {
                    binding.viewTab.visibility = View.GONE
                    binding.viewPager.visibility = View.GONE
                    Row(
                        modifier = androidx.compose.ui.Modifier.fillMaxWidth().padding(start = 20.dp, top = 20.dp, end = 20.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        androidx.compose.material.Text(
                            text = "合成列表",
                            color = AppColors.textSecondary(),
                            fontSize = 15.sp
                        )
                        androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.width(4.dp))
                        androidx.compose.material.Icon(
                            painter = painterResource(id = R.drawable.ic_me_down),
                            contentDescription = null,
                            tint = AppColors.textSecondary()
                        )
                        androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.height(1.dp).width(0.dp).weight(1f))
                        // In the empty state the filter checkbox is still active, so the user can
                        // switch filtering even when nothing is listed.
                        Image(
                            painter = painterResource(id = if (viewModel.filterValue == "1") R.mipmap.ic_check_zidong_p else R.mipmap.ic_check_zidong_n),
                            modifier = androidx.compose.ui.Modifier.clickable(onClick = { viewModel.toggleFilter() }),
                            contentDescription = null
                        )
                        androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.width(5.dp))
                        androidx.compose.material.Text(
                            text = "显示可合成",
                            modifier = androidx.compose.ui.Modifier.clickable(onClick = { viewModel.toggleFilter() }),
                            color = AppColors.textPrimary(),
                            fontSize = 15.sp
                        )
                    }
                    Image(
                        painter = painterResource(id = R.drawable.ic_bg_empty_hecheng),
                        contentDescription = null,
                        modifier = androidx.compose.ui.Modifier.padding(top = 115.dp).align(Alignment.CenterHorizontally)
                    )
                    // filterValue "1" picks the text for an empty filtered list; any other value
                    // picks the no-activity text.
                    val resText = if (viewModel.filterValue == "1") "暂无可合成卡" else "暂无合成活动，敬请期待"
                    androidx.compose.material.Text(
                        text = resText,
                        modifier = androidx.compose.ui.Modifier.align(Alignment.CenterHorizontally),
                        color = AppColors.textSecondary(),
                        fontSize = 14.sp
                    )
                } else {
                    binding.viewTab.visibility = View.VISIBLE
                    binding.viewPager.visibility = View.VISIBLE
                    // Runs the pager rebuild before drawing the page, each time this branch
                    // recomposes.
                    setupViewPager()
                    renderCastingPage()
                }
            }
        }

        binding.composeBottom.setContent {
            // With no selections the bottom bar is left empty, so no action or login button
            // appears.
            if (viewModel.selections.size != 0) {
                Column(modifier = androidx.compose.ui.Modifier.fillMaxWidth().background(androidx.compose.ui.graphics.Color.White)) {
                    // Thin divider drawn above the button area.
                    androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.fillMaxWidth().height(0.5.dp).background(androidx.compose.ui.graphics.Color(0xFFE2E2E2)))
                    renderCastingBottom()
                }
            }
        }

        // Called after both setContent calls, so the first composition shows the empty state until
        // selections arrive.
        viewModel.loadSelections()
    }
}
