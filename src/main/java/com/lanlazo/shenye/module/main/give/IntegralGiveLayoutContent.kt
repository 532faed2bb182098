/*
 * Builds the amount-entry area inside a ConstraintLayout scope: an Android EditText for the
 * amount, a 全部 text that fills in the whole balance, and a divider that both are positioned
 * against. Each edit writes the text to vm.money and, once non-empty, calls vm.onMoneyInput and
 * caps the value at cocoBalance or yfBalance depending on vm.isCocoMode. The helpers hash is read
 * before reset and compared after the layout is declared, so onHelpersChanged runs only when that
 * hash changed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lanlazo.shenye.module.main.give

import android.util.TypedValue
import android.widget.EditText
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.xuexiang.xui.utils.DensityUtils
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R
import app.format.DecimalInputFilter
import app.format.PriceFormatter
import app.format.ToastUtils
import app.transfer.TransferViewModel

/**
 * 积分转赠 - 数量输入区
 */
@Composable
fun ConstraintLayoutScope.IntegralGiveLayoutContent(onHelpersChanged: () -> Unit, vm: TransferViewModel) {
    // Taken before reset() so the check at the end can tell whether this pass changed the scope's
    // helpers.
    val hashCodeBefore = helpersHashCode
    reset()

    val (amountInput, amountLabel, quickAmount, divider) = createRefs()

    // 数量输入框
    var etAmount: EditText? = null
    // The EditText is built once in factory, while update runs on recomposition, stores the view
    // in etAmount for the 全部 button and rewrites its text from vm.money.
    AndroidView(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
            .constrainAs(amountInput) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            },
        factory = { c ->
            EditText(c).apply {
                setBackgroundColor(ResUtils.getColor(R.color.transparent))
                setTextColor(ResUtils.getColor(R.color.textDefault222))
                setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.sp2px(32f).toFloat())
                inputType = 8194

                addTextChangedListener(
                    DecimalInputFilter(this)
                        .setListener(object : DecimalInputFilter.TextChangeCallback {
                            override fun onChanged(editText: EditText?) {
                                editText?.apply {
                                    // A lone "." is not a number yet, so it returns here before the
                                    // view model is updated.
                                    if (text.toString() == ".") {
                                        return
                                    }

                                    // Written before the empty check, so clearing the field also
                                    // empties vm.money.
                                    vm.money = text.toString()

                                    // Empty text stops here, so onMoneyInput and the balance cap
                                    // are skipped.
                                    if (editText!!.text.isEmpty()) {
                                        return
                                    }

                                    // Reached only for non-empty text that parses as a number.
                                    vm.onMoneyInput()

                                    if (vm.isCocoMode) {
                                        // For example, typing 150 with a cocoBalance of 100
                                        // replaces the text with PriceFormatter's form of 100 and
                                        // shows a toast naming that maximum.
                                        if (editText!!.text.toString().toDouble() > vm.cocoBalance.toDouble()) {
                                            editText!!.setText(PriceFormatter.format(vm.cocoBalance.toDouble()))
                                            ToastUtils.show("最大能输入" + PriceFormatter.format(vm.cocoBalance.toDouble()) + "CoCo")
                                        }
                                    } else {
                                        // The same cap applies in the other mode, using yfBalance
                                        // and the 椰分 unit.
                                        if (editText!!.text.toString().toDouble() > vm.yfBalance.toDouble()) {
                                            editText!!.setText(PriceFormatter.format(vm.yfBalance.toDouble()))
                                            ToastUtils.show("最大能输入" + PriceFormatter.format(vm.yfBalance.toDouble()) + "椰分")
                                        }
                                    }
                                    // Puts the cursor back at the end after any capped setText
                                    // above.
                                    setSelection(editText!!.text.toString().length)
                                }
                            }
                        })
                )
            }
        },
        update = { editText ->
            etAmount = editText
            etAmount!!.setText(vm.money)
        }
    )

    // 全部按钮
    Text(
        modifier = Modifier
            .clickable(onClick = {
                etAmount?.let {
                    // Fills in the full balance of the active mode; the text change then goes
                    // through the field's DecimalInputFilter listener. Nothing happens while
                    // etAmount is still null.
                    it.setText(PriceFormatter.format(if (vm.isCocoMode) vm.cocoBalance.toDouble() else vm.yfBalance.toDouble()))
                    it.setSelection(it.text.toString().length)
                }
            })
            .constrainAs(quickAmount) {
                // Anchored to the divider rather than the input, 6dp above its bottom and 14dp
                // from the parent's end.
                bottom.linkTo(divider.bottom, margin = 6.dp)
                end.linkTo(parent.end, margin = 14.dp)
            },
        text = "全部",
        color = Color(0xFF4738FA),
        fontSize = 15.sp
    )

    // 分割线
    Spacer(
        modifier = Modifier
            .padding(horizontal = 10.dp)
            .fillMaxWidth()
            .height(0.5.dp)
            .background(Color(0xFF9C9C9C))
            .constrainAs(divider) { top.linkTo(amountInput.top, margin = 55.dp) }
    )

    // An unchanged hash means the rebuilt helpers match the earlier ones, so the caller is not
    // notified.
    if (helpersHashCode != hashCodeBefore) {
        onHelpersChanged()
    }
}
