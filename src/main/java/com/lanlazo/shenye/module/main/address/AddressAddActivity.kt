/*
 * Collects a contact name, phone, region and street address in four text fields and sends them
 * either as a new address or, when the launching intent carries an "id" extra, as an edit of that
 * address. Each text change re-checks the four fields, and the submit button is enabled only when
 * none is empty. The region field opens a picker whose data is fetched on the first tap and kept
 * in cities; later taps reuse the same picker instance. A successful save sets RESULT_OK and
 * finishes, which the address list uses to reload.
 */
package com.lanlazo.shenye.module.main.address

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.api.equitycard.AuthRepository
import app.api.equitycard.UserRepository
import app.api.equitycard.ApiRequests
import com.xuexiang.xui.utils.KeyboardUtils
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityAddressAddBinding
import com.lanlazo.shenye.utils.http.bean.AddressBean
import com.lanlazo.shenye.utils.http.bean.CityBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import format.InputMethodUtils
import app.format.ToastUtils
import thread.ThreadUtils

/**
 * 添加收货地址
 *
 */
class AddressAddActivity : BaseActivity<ActivityAddressAddBinding>(), TextWatcher {
    /**
     * Built lazily in pickCity only once cities is loaded, so it stays null until the first
     * successful city fetch.
     */
    var cityPicker: InputMethodUtils? = null
    /**
     * Stays null until loadCityList gets a non-null result; while it is null, pickCity fetches
     * instead of showing the picker.
     */
    var cities: List<CityBean?>? = null
    override fun initView() {
        // All four fields share this activity as their watcher, so any edit runs onTextChanged and
        // re-evaluates the submit state.
        binding.name.addTextChangedListener(this)
        binding.phone.addTextChangedListener(this)
        binding.city.addTextChangedListener(this)
        binding.address.addTextChangedListener(this)
        binding.city.setOnClickListener(View.OnClickListener { view: View? ->
            KeyboardUtils.hideSoftInput(
                view
            )
            pickCity()
        })
        // An intent with an "id" extra means edit mode and routes to updateAddress; an intent with
        // no extras routes to submitAddress.
        binding.submit.setOnClickListener(View.OnClickListener { view: View? ->
            if (getIntent().getExtras() != null) {
                if (getIntent().getExtras()!!.getString("id") != null) updateAddress()
            } else submitAddress()
        })
        // In edit mode the stored address is fetched so the fields start filled; the setText calls
        // trigger onTextChanged, so the button becomes enabled once all four are non-empty.
        if (getIntent().getExtras() != null && getIntent().getExtras()!!.getString("id") != null) {
            binding.actionBar.setTitleText("编辑地址", true)
            loadAddress(getIntent().getExtras()!!.getString("id")!!)
        }
    }

    /**
     * 保存基本信息地址
     */
    private fun updateAddress() {
        helper.showLoading()
        UserRepository().updateAddress(object : OnHttpResponseListener<Any?> {
            override fun onSuccess(bean: ResponseDataBean<Any?>?) {
                ThreadUtils.runOnUiThread {
                    helper.dismissLoading()
                    // A null or unsuccessful response only closes the loading dialog and leaves
                    // the entered values on screen, so the user can press submit again.
                    if (bean == null || !bean.isSuccessful()) return@runOnUiThread
                    ToastUtils.showShort("保存成功")
                    // RESULT_OK is what the list screen checks, together with request code 1,
                    // before it reloads.
                    setResult(RESULT_OK)
                    finish()
                }
            }

            override fun onFailure(bean: ResponseDataBean<Any?>?) {
                ThreadUtils.runOnUiThread { helper.dismissLoading() }
            }
        }, getIntent().getExtras()!!.getString("id")!!, binding.name.getText().toString(),
            binding.address.getText().toString(), binding.phone.getText().toString(),
            binding.city.getText().toString())
    }

    /**
     * When cities is null, this call only starts loadCityList, whose success callback calls
     * pickCity again to show the picker, so one tap opens the picker after the fetch.
     */
    private fun pickCity() {
        if (cities == null) {
            loadCityList()
        } else {
            if (cityPicker == null) {
                cityPicker = InputMethodUtils(this)
                cityPicker!!.setData(cities)
                // Only the first callback argument is written into the region field; the three
                // option indices are ignored.
                cityPicker!!.setOnCityPickedListener { province: String?, option1: Int, option2: Int, option3: Int -> binding.city.setText(province) }
            }
            cityPicker!!.show()
        }
    }

    /**
     * Colour, background and enabled state change together, so the button's look always matches
     * whether it can be pressed.
     */
    private fun setSubmitEnabled(enabled: Boolean) {
        if (enabled) {
            binding.submit.setTextColor(ResUtils.getColor(R.color.color_6752EA))
            binding.submit.setBackgroundResource(R.drawable.sp_r4_6753eb_stroke)
        } else {
            binding.submit.setTextColor(ResUtils.getColor(R.color.color_A8A8A8))
            binding.submit.setBackgroundResource(R.drawable.sp_r4_a8a8a8_stroke)
        }
        binding.submit.setEnabled(enabled)
    }

    /**
     * No loading dialog is shown for this call, and a failure leaves the fields empty without any
     * message.
     */
    private fun loadAddress(id: String) {
        UserRepository().fetchAddress(object : OnHttpResponseListener<AddressBean?> {
            override fun onSuccess(bean: ResponseDataBean<AddressBean?>?) {
                ThreadUtils.runOnUiThread {
                    if (bean == null) return@runOnUiThread
                    // A null body or null result leaves the fields as they were.
                    val result = bean.getResult() ?: return@runOnUiThread
                    binding.name.setText(result.contactsPeople)
                    binding.phone.setText(result.phone)
                    binding.address.setText(result.locAddress)
                    binding.city.setText(result.regionalInformation)
                }
            }

            override fun onFailure(bean: ResponseDataBean<AddressBean?>?) {
            }
        }, id)
    }

    /**
     * 添加基本信息地址
     */
    private fun submitAddress() {
        helper.showLoading()
        // Same flow as updateAddress but without an id, and it reads the field values at the
        // moment of the call.
        UserRepository().addAddress(object : OnHttpResponseListener<Any?> {
            override fun onSuccess(bean: ResponseDataBean<Any?>?) {
                ThreadUtils.runOnUiThread {
                    helper.dismissLoading()
                    if (bean == null || !bean.isSuccessful()) return@runOnUiThread
                    ToastUtils.showShort("保存成功")
                    setResult(RESULT_OK)
                    finish()
                }
            }

            override fun onFailure(bean: ResponseDataBean<Any?>?) {
                ThreadUtils.runOnUiThread { helper.dismissLoading() }
            }
        }, binding.name.getText().toString(),
            binding.address.getText().toString(), binding.phone.getText().toString(),
            binding.city.getText().toString())
    }

    private fun loadCityList() {
        helper.showLoading()
        ApiRequests.getCityList(AuthRepository(), object : OnHttpResponseListener<List<CityBean>> {
            override fun onSuccess(bean: ResponseDataBean<List<CityBean>>?) {
                runOnUiThread {
                    helper.dismissLoading()
                    if (bean != null) {
                        // If the result is null, the return skips both the assignment and the
                        // pickCity call, so cities stays null and the next tap fetches again.
                        cities = bean.getResult() as List<CityBean?>? ?: return@runOnUiThread
                        pickCity()
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<List<CityBean>>?) {
                runOnUiThread { helper.dismissLoading() }
            }
        })
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Example: name "A", phone "1", region empty and address "x" give false and grey the button;
     * filling the region makes it true. Only length is checked, not format.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val enable = binding.name.getText().length > 0 && binding.phone.getText()
            .length > 0 && binding.city.getText().length > 0 && binding.address.getText().length > 0
        setSubmitEnabled(enable)
    }

    override fun afterTextChanged(s: Editable?) {}
}
