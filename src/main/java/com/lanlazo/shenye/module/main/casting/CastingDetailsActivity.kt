/*
 * Shows one casting's details and takes the user from picking card materials to a paid submit.
 * onResume loads the detail into a CastingViewModel using the intent's id extra. initView's
 * Compose tree reads viewModel.castingDetail to draw the status card, one count row per main and
 * sub material, and a submit button while the status is 2 or 3. Tapping a row opens the materials
 * popup, which writes the chosen card ids back into that material's selectId. checkTradePassword
 * then picks between the password popup and a prompt to set a password, and the password popup's
 * callback sends the fully selected ids through TaskApi. Popups are built on first use and reused,
 * and scrolling fades the action bar from clear to opaque over the first 100 dp.
 */
package com.lanlazo.shenye.module.main.casting

import statusbar.StatusBarUtils

import android.view.Gravity
import android.view.View

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityCastingDetailsBinding
import com.lanlazo.shenye.module.main.imgs.ImageListPage
import com.lanlazo.shenye.module.main.psw.SetPayPasswordActivity
import com.lanlazo.shenye.utils.http.bean.CastingMainMaterialsBean
import com.lanlazo.shenye.utils.http.bean.CastingSuccessBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.UserBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener

import app.viewmodel.CastingViewModel

import app.format.DensityUtils
import app.format.PriceFormatter
import app.format.ToastUtils

import app.casting.CastingCardNoAdapter

import app.api.equitycard.TaskApi
import app.api.equitycard.UserRepository

import app.popup.InfoPopup
import app.popup.CastingMaterialsPopup
import app.popup.CastingResultPopup
import app.popup.PasswordPopup

import thread.ThreadUtils
import router.Router
import log.Logger

/**
 * The fields hold the reused popups and the two id lists that the password callback sends;
 * viewModel is created with the activity and shared by the Compose tree and the network callbacks.
 */
class CastingDetailsActivity : BaseActivity<ActivityCastingDetailsBinding>() {
    companion object {
        /**
         * Passes the casting id under the key id; onResume and the success path of submitCasting
         * read it back with a non-null assertion, so every launch needs this extra.
         */
        fun start(id: String) {
            val map = hashMapOf<String, Any>()
            map["id"] = id
            Router.startActivity(CastingDetailsActivity::class.java, map)

        }

        // The names the detail helpers call these by
        fun getViewModel(activity: CastingDetailsActivity) = activity.viewModel
        /**
         * Each wrapper forwards to a private member; submitCasting here starts the trade password
         * check, not the network submit of the same name below.
         */
        fun onActionClick(activity: CastingDetailsActivity) = activity.showNfrDetails()
        fun submitCasting(activity: CastingDetailsActivity) = activity.checkTradePassword()
        fun selectMaterial(activity: CastingDetailsActivity, bean: CastingMainMaterialsBean, type: Int) = activity.showMaterialsPopup(bean, type)
    }


    /**
     * Built on first use and reused; every open rebinds its material, adapter and submit listener.
     */
    private var materialsPopup: CastingMaterialsPopup? = null
    private var infoPopup: InfoPopup? = null
    /**
     * Readable from outside but assigned only in showPasswordPopup; the submit callbacks reach it
     * null-safely.
     */
    var passwordPopup: PasswordPopup? = null
        private set
    private var resultPopup: CastingResultPopup? = null
    private val viewModel: CastingViewModel = CastingViewModel()
    /**
     * Public alias for the same private viewModel instance.
     */
    val state get() = viewModel
    /**
     * Card ids from main materials whose selection is complete; showPasswordPopup clears and
     * rebuilds it, and the password callback sends it.
     */
    val useEquityCardIds: ArrayList<String> = arrayListOf()
    /**
     * Same as useEquityCardIds, but for the sub materials.
     */
    val subUseEquityCardIds: ArrayList<String> = arrayListOf()

    /**
     * Shows the loading overlay and asks TaskApi for the image list keyed by castingEquityCardId;
     * both outcomes hide the overlay inside runOnUiThread, so the view calls run on the UI thread
     * whatever thread the listener uses.
     */
    private fun showNfrDetails() {
        getHelper().showLoading()
        TaskApi().fetchNfrDetails(object : OnHttpResponseListener<List<String>> {
            override fun onFailure(bean: ResponseDataBean<List<String>?>?) {
                ThreadUtils.runOnUiThread {
                    getHelper().hideLoading()

                }
            }

            override fun onSuccess(bean: ResponseDataBean<List<String>?>?) {
                ThreadUtils.runOnUiThread {
                    getHelper().hideLoading()
                    // A null result opens nothing, while an empty list still opens the image page.
                    val images = bean?.result
                    if (images != null) {
                        ImageListPage.start("NFR详情", images)
                    }
                }
            }

        }, viewModel.castingDetail.castingEquityCardId)
    }

    /**
     * Branches on tradePasswordType: "2" opens the password popup and any other value opens the
     * prompt to set a password. A null user or a failed request shows nothing at all.
     */
    private fun checkTradePassword() {
        UserRepository().fetchUserInfo(object : OnHttpResponseListener<UserBean> {
            override fun onSuccess(bean: ResponseDataBean<UserBean?>?) {
                ThreadUtils.runOnUiThread {
                    bean?.data?.let {
                        if (it.tradePasswordType == "2") {
                            showPasswordPopup()
                        } else {
                            showNoPasswordPopup()
                        }
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<UserBean?>?) {

            }
        })
    }

    /**
     * Opens the card picker for one material; type 0 marks a main material and type 1 a sub
     * material, which decides what the submit button recalculates.
     */
    private fun showMaterialsPopup(bean: CastingMainMaterialsBean, type: Int) {
        if (materialsPopup == null) {
            materialsPopup = CastingMaterialsPopup(this, R.layout.pop_selector_casting_material)
        }
        // Working selection for this open only: the click handler edits it and the submit listener
        // copies it into bean.selectId, so the saved list changes only on submit.
        val checkedIds = arrayListOf<String>()
        // Rebuild each card's check flag from the saved selection, so the list matches
        // bean.selectId whenever the popup reopens. With no saved selection, every card is
        // unchecked, so checks left by a popup closed without submitting are dropped.
        if (!bean.selectId.isNullOrEmpty()) {
            // The ids are copied into a new list, so later taps do not touch bean.selectId.
            checkedIds.addAll(bean.selectId)
            bean.cardNoList.forEach {
                it.check = false
            }
            // Nested scan over ids and cards: a saved id missing from cardNoList stays in
            // checkedIds but checks no card.
            bean.selectId.forEach { selectId ->
                bean.cardNoList.forEach {
                    if (selectId == it.id) {
                        it.check = true
                    }
                }
            }
        } else {
            bean.cardNoList.forEach { it.check = false }
        }

        materialsPopup?.let {
            it.bindMaterials(bean, type)
            val adapter =
                CastingCardNoAdapter(this, bean.cardNoList, R.layout.item_casting_card_no_v2)
            it.recyclerView.adapter = adapter
            // Single mode (amount 1): tapping the checked card clears it, and tapping another card
            // moves the check there. Multi mode tests the limit after a checked card is removed,
            // so unchecking always works and only a new check at the limit is refused. With amount
            // 3 and three cards checked, a fourth tap shows the toast and changes nothing.
            adapter.setOnItemClickListener { item, _, _ ->
                if (bean.amount == 1) {
                    //单选模式
                    if (checkedIds.size == 1 && checkedIds[0] == item.id) {
                        item.check = false
                        checkedIds.clear()
                    } else {
                        // Clears every flag, not just the previous id, so no stale check can
                        // remain beside the new one.
                        adapter.datas.forEach {
                            it.check = false
                        }
                        checkedIds.clear()
                        item.check = true
                        checkedIds.add(item.id)
                    }
                } else {
                    //多选模式
                    if (item.check) checkedIds.remove(item.id)
                    if (checkedIds.size == bean.amount) {
                        ToastUtils.show("最多选择${bean.amount}张")
                        return@setOnItemClickListener
                    }
                    // Adds before flipping, because item.check still holds the old value here.
                    if (!item.check) checkedIds.add(item.id)
                    item.check = !item.check
                }
                // Refreshes the whole list, because the single-select branch can change any row.
                adapter.notifyDataSetChanged()
                Logger.debug(checkedIds.size.toString())
            }
        }


        // Set again on every open, so it captures this call's bean, type and checkedIds rather
        // than an earlier material's.
        materialsPopup!!.getSubmitButton().setOnClickListener {
            // Replaces the saved selection; submitting with nothing checked leaves bean.selectId
            // empty.
            bean.selectId.clear()
            if (checkedIds.size > 0) {
                bean.selectId.addAll(checkedIds)
            }
            materialsPopup!!.dismiss()
            // The two writes leave selectedCount at its old value; they only touch the state that
            // the materials column reads.
            viewModel.selectedCount++
            viewModel.selectedCount--

            if (type == 1) {
                // Sub material changes go to computeRate, and main material changes go to
                // checkMainMaterials.
                viewModel.computeRate()
            }
            if (type == 0) {
                viewModel.checkMainMaterials()
            }
        }

        // Does not show the popup again while it is already visible.
        if (!materialsPopup!!.isShowing) {
            materialsPopup!!.showAt(window.decorView, Gravity.CENTER)
        }

    }

    /**
     * Sends the password and both id lists for castingDetail.id. On failure it clears the typed
     * password and keeps the popup open for another try. On success with a non-null result it
     * closes the popup, shows the result and reloads the detail. A success with a null result only
     * hides the overlay.
     */
    fun submitCasting(
        password: String,
        useEquityCardId: ArrayList<String>,
        subUseEquityCardId: ArrayList<String>
    ) {
        getHelper().showLoading()
        TaskApi().submitCasting(
            object : OnHttpResponseListener<CastingSuccessBean> {
                override fun onFailure(bean: ResponseDataBean<CastingSuccessBean?>?) {
                    ThreadUtils.runOnUiThread {
                        passwordPopup?.clearInput()
                        getHelper().hideLoading()
                    }
                }

                override fun onSuccess(bean: ResponseDataBean<CastingSuccessBean?>?) {
                    ThreadUtils.runOnUiThread {
                        getHelper().hideLoading()
                        bean?.result?.let {
                            passwordPopup?.clearInput()
                            passwordPopup?.dismiss()
                            showResultPopup(it)
                            viewModel.loadCastingDetail(intent.getStringExtra("id")!!)
                        }
                    }
                }

            },
            viewModel.castingDetail.id,
            password,
            useEquityCardId,
            subUseEquityCardId
        )
    }

    /**
     * Built and wired only on the first call, so its texts and listener stay fixed for the
     * activity's life; its button opens SetPayPasswordActivity.
     */
    private fun showNoPasswordPopup() {
        if (infoPopup == null) {
            infoPopup = InfoPopup(this, R.layout.pop_title_content)
            infoPopup!!.setTitleText("提示")
            infoPopup!!.setContentText("您还未设置积分交易密码\n请先前往设置")
            infoPopup!!.setSubmitText("去设置")
            infoPopup!!.setListener {
                navigateTo(SetPayPasswordActivity::class.java, null, 1)
            }
        }
        if (!infoPopup!!.isShowing) {
            infoPopup!!.showAt(window.decorView, Gravity.CENTER)
        }
    }

    /**
     * Rebuilds both id lists from the current detail, then lays out the popup for serviceFeeType.
     */
    private fun showPasswordPopup() {
        viewModel.castingDetail.let {
            useEquityCardIds.clear()
            subUseEquityCardIds.clear()
            // Only materials whose selection count equals amount add ids; with amount 2 and one
            // card chosen, that material contributes nothing.
            it.mainCastingMaterials.forEach { bean ->
                if (bean.selectId.size == bean.amount) {
                    this.useEquityCardIds.addAll(bean.selectId)
                }
            }

            it.subCastingMaterials.forEach { bean ->
                if (bean.selectId.size == bean.amount) {
                    this.subUseEquityCardIds.addAll(bean.selectId)
                }
            }
        }

        // The callback is set once; it reads the activity's lists when the password is entered, so
        // the lists rebuilt above are what get sent.
        if (passwordPopup == null) {
            passwordPopup = PasswordPopup(this, R.layout.pop_turn_give)
            passwordPopup!!.setTitleText("请支付合成费用")
            passwordPopup!!.setCallback(object : PasswordPopup.PasswordCallback {
                // Switches the popup to password entry, empties any earlier input and hides the
                // submit button.
                override fun onSubmit() {
                    passwordPopup!!.getVerificationView().setVisibility(View.VISIBLE)
                    passwordPopup!!.inputPassword = ""
                    passwordPopup!!.getSubmitButton().setVisibility(View.GONE)
                }

                override fun onPasswordEntered(password: String) {
                    submitCasting(
                        password,
                        this@CastingDetailsActivity.useEquityCardIds,
                        this@CastingDetailsActivity.subUseEquityCardIds
                    )
                }

            })
        }
        // Visibility is reset on every open so the last fee type's layout does not carry over; the
        // branches below then show what their type needs.
        passwordPopup!!.getSubmitButton().setVisibility(View.VISIBLE)
        passwordPopup!!.getVerificationView().setVisibility(View.GONE)
        passwordPopup!!.getMoneyText().setVisibility(View.GONE)
        passwordPopup!!.getSubmitButton().setVisibility(View.VISIBLE)
        passwordPopup!!.getCoinIcon().setVisibility(View.VISIBLE)
        passwordPopup!!.getContentContainer().setVisibility(View.GONE)
        // Type 1 shows password entry straight away. Types 2 and 3 show the formatted serviceFee
        // with their own icon and label and the confirm text. Any other value keeps the reset
        // layout.
        if (viewModel.castingDetail.serviceFeeType == "1") {
            //密码验证
            passwordPopup!!.getVerificationView().setVisibility(View.VISIBLE)
        } else if (viewModel.castingDetail.serviceFeeType == "2") {
            //椰分支付
            passwordPopup!!.getContentContainer().setVisibility(View.VISIBLE)
            passwordPopup!!.getCoinIcon().setImageResource(R.drawable.ic_tongfen_22)
            passwordPopup!!.getHintText().setText("椰分：")
            passwordPopup!!.setContentText(
                PriceFormatter.formatPrice(
                    viewModel.castingDetail.serviceFee
                )
            )
            passwordPopup!!.setSubmitText("确认支付")
        } else if (viewModel.castingDetail.serviceFeeType == "3") {
            //神椰CoCo支付
            passwordPopup!!.getContentContainer().setVisibility(View.VISIBLE)
            passwordPopup!!.getCoinIcon().setImageResource(R.drawable.ic_shenye_coin_22)
            passwordPopup!!.getHintText().setText("神椰CoCo：")
            passwordPopup!!.setContentText(
                PriceFormatter.formatPrice(
                    viewModel.castingDetail.serviceFee
                )
            )
            passwordPopup!!.setSubmitText("确认支付")

        }


        if (!passwordPopup!!.isShowing) {
            passwordPopup!!.showAt(window.decorView, Gravity.CENTER)
        }

    }

    /**
     * Built once and rebound with each new result.
     */
    private fun showResultPopup(result: CastingSuccessBean) {
        if (resultPopup == null) {
            resultPopup = CastingResultPopup(this, R.layout.pop_hecheng_success)
        }

        resultPopup!!.bindResult(result)
        if (!resultPopup!!.isShowing) {
            resultPopup!!.showAt(window.decorView, Gravity.CENTER)
        }
    }

    /**
     * Reloads on every return to the foreground, for example after the password setup or image
     * pages close; the id extra must be present.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadCastingDetail(intent.getStringExtra("id")!!)
    }

    /**
     * Light status bar text matches the clear bar that onScroll uses at scroll 0.
     */
    override fun initView() {
        StatusBarUtils.setStatusBarDarkFont(this, false)
        binding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScroll(v, scrollX, scrollY, oldScrollX, oldScrollY)
        })
        binding.composeView.setContent {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                val casting = viewModel.castingDetail
                // Meta Card Section
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 10.dp, end = 10.dp, top = 100.dp)
                        .background(
                            color = Color(0xFF12132B),
                            shape = RoundedCornerShape(12.dp)
                        )
                        .border(
                            width = 1.dp,
                            color = Color(0xFFD3E7FF),
                            shape = RoundedCornerShape(12.dp)
                        )
                        .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 12.dp)
                ) {
                    // Meta Image
                    Box(modifier = Modifier
                        .padding(start = 15.dp, top = 10.dp)) {
                        // Statuses 1 and 2 share one icon and a yellow tag, 3 has its own icon and
                        // a green tag, and any other value gets the ended icon, label and white.
                        Image(
                            painter = painterResource(
                                id = when (casting.status) {
                                    "1" -> R.mipmap.ic_casting_details_dks
                                    "2" -> R.mipmap.ic_casting_details_dks
                                    "3" -> R.mipmap.ic_casting_details_jxz
                                    else -> R.mipmap.ic_casting_details_yjs
                                }
                            ),
                            contentDescription = null,
                            modifier = Modifier.size(52.dp)
                        )
                        // Meta Status Tag
                        Text(
                            text = when (casting.status) {
                                "1" -> "未启用"
                                "2" -> "待开始"
                                "3" -> "进行中"
                                else -> "已结束"
                            },
                            color = when (casting.status) {
                                "1" -> Color(0xFFFFDC25)
                                "2" -> Color(0xFFFFDC25)
                                "3" -> Color(0xFF1EE994)
                                else -> Color.White
                            },
                            fontSize = 12.sp,
                            modifier = Modifier
                                .align(Alignment.Center)
                        )
                    }

                    // Meta Info
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 12.dp, top = 14.dp, end = 18.dp)
                    ) {
                        Text(
                            text = casting.name,
                            color = Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        // Statuses 1 and 2 show the start time; every other status shows the end
                        // time.
                        Text(
                            text = if (casting.status == "1" || casting.status == "2") "开始时间：${casting.startTime}" else "结束时间：${casting.endTime}",
                            color = Color.White,
                            fontSize = 13.sp
                        )
                    }
                }

                // Materials, each row opens its selector popup
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 10.dp, top = 15.dp, end = 10.dp)
                ) {
                    // The column stretches from the parent start to 4 dp before the arrow, so long
                    // rows do not run under it.
                    val (materialsColumn, detailsArrow) = createRefs()

                    Column(
                        modifier = Modifier.constrainAs(materialsColumn) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            end.linkTo(detailsArrow.start, margin = 4.dp)
                            width = Dimension.fillToConstraints
                        }
                    ) {
                        // Each row shows the selected count against the required amount, for
                        // example 2/3. Main rows open the selector as type 0 and sub rows as type
                        // 1. Reading selectedCount redraws the counts when the popup submits.
                        viewModel.selectedCount
                        // Main rows come first, then sub rows, each group in list order.
                        casting.mainCastingMaterials.forEach { bean ->
                            Text(
                                text = "${bean.selectId.size}/${bean.amount}",
                                color = Color.White,
                                fontSize = 13.sp,
                                modifier = Modifier.clickable { showMaterialsPopup(bean, 0) }
                            )
                        }
                        casting.subCastingMaterials.forEach { bean ->
                            Text(
                                text = "${bean.selectId.size}/${bean.amount}",
                                color = Color.White,
                                fontSize = 13.sp,
                                modifier = Modifier.clickable { showMaterialsPopup(bean, 1) }
                            )
                        }
                    }

                    // Pinned to the top end; tapping it fetches the NFR images.
                    Image(
                        painter = painterResource(id = R.drawable.ic_me_card_right),
                        contentDescription = null,
                        modifier = Modifier
                            .size(22.dp)
                            .constrainAs(detailsArrow) {
                                top.linkTo(parent.top)
                                end.linkTo(parent.end)
                            }
                            .clickable { showNfrDetails() }
                    )
                }

                // Casting button, shown while pending or in progress
                if (casting.status == "3" || casting.status == "2") {
                    // Composed only for status 2 or 3; its view, click action and styling come
                    // from CastingTextViewFactory, CastingSubmitAction and CastingSubmitTextStyle,
                    // each given this activity and the current detail.
                    AndroidView(
                        factory = CastingTextViewFactory,
                        modifier = Modifier
                            .padding(top = 28.dp)
                            .widthIn(min = 136.dp)
                            .heightIn(min = 58.dp)
                            .align(Alignment.CenterHorizontally)
                            .clickable(onClick = CastingSubmitAction(this@CastingDetailsActivity, casting)),
                        update = CastingSubmitTextStyle(this@CastingDetailsActivity, casting)
                    )
                }


            }

        }
    }

    /**
     * Maps the vertical scroll to the action bar's opacity and its text colors over a fade range
     * of 100 dp converted to pixels.
     */
    private fun onScroll(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val safe = DensityUtils.dp2px(100f)
        // At or above the top, the bar is clear and its title and icons are white.
        if (scrollY <= 0) {
            binding.actionBar.setBgColorAlpha(0)
            StatusBarUtils.setStatusBarDarkFont(this, false)
            binding.actionBar.setTitleColor(ResUtils.getColor(R.color.white))
            binding.actionBar.setBackIconColor(ResUtils.getColor(R.color.white))
            binding.actionBar.setBtnIconColor(ResUtils.getColor(R.color.white))


        } else if (scrollY in 1 until safe) {
            // The alpha grows in step with scrollY; if safe is 300 px, scrollY 150 gives 255 × 0.5
            // = 127.5, which truncates to 127.
            val a = (255 * (scrollY.toFloat() / safe)).toInt()
            binding.actionBar.setBgColorAlpha(a)
            // Past 80 percent of the range the text turns black; with safe at 300 px, that means
            // scrollY above 240.
            if (scrollY.toFloat() / safe > 0.8) {
                StatusBarUtils.setStatusBarDarkFont(this, true)
                binding.actionBar.setTitleColor(ResUtils.getColor(R.color.black))
                binding.actionBar.setBackIconColor(ResUtils.getColor(R.color.black))
                binding.actionBar.setBtnIconColor(ResUtils.getColor(R.color.black))

            } else {
                StatusBarUtils.setStatusBarDarkFont(this, false)
                binding.actionBar.setTitleColor(ResUtils.getColor(R.color.white))
                binding.actionBar.setBackIconColor(ResUtils.getColor(R.color.white))
                binding.actionBar.setBtnIconColor(ResUtils.getColor(R.color.white))
            }
        } else {
            // At or past the range, the bar stays fully opaque with black text and dark status bar
            // icons.
            binding.actionBar.setBgColorAlpha(255)
            StatusBarUtils.setStatusBarDarkFont(this, true)
            binding.actionBar.setTitleColor(ResUtils.getColor(R.color.black))
            binding.actionBar.setBackIconColor(ResUtils.getColor(R.color.black))
            binding.actionBar.setBtnIconColor(ResUtils.getColor(R.color.black))
        }
    }
}
