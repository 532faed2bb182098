/*
 * Keeps an EditText to a decimal number with at most two fractional digits, rewriting the text
 * while it changes and trimming a trailing dot when focus is lost. The constructor installs the
 * focus listener at once and replaces any existing one. onTextChanged runs only after the instance
 * is attached with addTextChangedListener. An optional callback set through setListener is told
 * after each accepted change.
 */
package app.format

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

//通用过滤输入小数点位数的管理类。
class DecimalInputFilter(private val editText: EditText) : TextWatcher {
    // 最大小数位数
    private var decimalPlaces = 2
    private var listener: TextChangeCallback? = null

    init {
        bindFocusListener()
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    fun setListener(listener: TextChangeCallback?): DecimalInputFilter {
        this.listener = listener
        return this
    }

    private fun bindFocusListener(): DecimalInputFilter {
        editText.onFocusChangeListener = View.OnFocusChangeListener { view: View?, hasFocus: Boolean ->
            // 失去焦点范围，判断是否以.结尾，去掉小数点
            if (!hasFocus &&
                    editText.text != null &&
                    editText.text.toString().endsWith(".")) {
                // Only the final character is dropped, so "12." becomes "12", and the cursor is
                // then moved to the end.
                editText.setText(editText.text.toString().substring(0, editText.text.toString().length - 1))
                editText.setSelection(editText.text.toString().length)
            }
        }
        return this
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Doing nothing here
    }

    override fun onTextChanged(input: CharSequence, start: Int, before: Int, count: Int) {
        var s= input
        // 判断小数点位数
        if (s.toString().contains(".")) {
            // Counts the characters after the first dot. "1.234" has 3, which is more than 2, so
            // it is cut to "1.23". Calling setText here runs onTextChanged again with the shorter
            // text, which then passes this check.
            if (s.length - 1 - s.toString().indexOf(".") > decimalPlaces) {
                s = s.toString().substring(0, s.toString()
                        .indexOf(".") + decimalPlaces + 1)
                editText.setText(s)
                editText.setSelection(s.length)
            }
        }
        // 判断第一个字符输入.的情况
        if (s.toString().trim { it <= ' ' }.substring(0, s.toString().trim { it <= ' ' }.length) == ".") {
            s = "0$s"
            editText.setText(s)
            editText.setSelection(2)
        }
        // 判断0开头的情况    0   0   类型
        if (s.toString().startsWith("0")) {
            // A leading zero followed by anything but a dot, as in "05", is reset to "0". The
            // method then returns early, so the callback is skipped in this pass, while "0.5" is
            // kept.
            if (s.toString().trim { it <= ' ' }.substring(0, s.toString().trim { it <= ' ' }.length).length > 1) {
                val `val` = s.toString().substring(1, 2)
                if (`val` != ".") {
                    editText.setText(s.subSequence(0, 1))
                    editText.setSelection(1)
                    return
                }
            }
        }
        if (listener != null) {
            listener!!.onChanged(editText)
        }
    }

    interface TextChangeCallback {
        fun onChanged(editText: EditText?)
    }

    override fun afterTextChanged(s: Editable) {
        // Doing nothing here.
    }
}
