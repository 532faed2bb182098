package app.format

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Amounts as screens show them. format and its synonyms round half up to at most two decimals
 * and drop trailing zeros (10.0 -> "10", 9.90 -> "9.9"); toMoney and formatMoney always show two
 * decimals (98.5 -> "98.50"); toMoneyUp rounds up (1.501 -> "1.51"). A null shows as "0"; a text
 * that is not a number is shown as it is.
 */
object PriceFormatter {

    @JvmStatic
    fun format(value: Number?): String = format(value, 2, true)

    @JvmStatic
    fun format(value: String?): String = format(value, 2, true)

    /**
     * Up to scale decimals, trailing zeros dropped; halfUp false cuts the extra digits off.
     */
    @JvmStatic
    fun format(value: Number?, scale: Int, halfUp: Boolean): String = format(value?.toString(), scale, halfUp)

    @JvmStatic
    fun format(value: String?, scale: Int, halfUp: Boolean): String {
        // Null gives "0". Text that is not a number is returned as given, untrimmed. Numbers are
        // trimmed before parsing, so " 5 " gives "5".
        val decimal = decimal(value) ?: return value ?: "0"
        // 2.345 gives "2.35" with halfUp and "2.34" without. toPlainString keeps 100 as "100"
        // after stripping, not "1E+2".
        return decimal.setScale(scale, if (halfUp) RoundingMode.HALF_UP else RoundingMode.DOWN)
            .stripTrailingZeros().toPlainString()
    }

    @JvmStatic
    fun formatWithScale(value: Number?, scale: Int, halfUp: Boolean) = format(value, scale, halfUp)

    @JvmStatic
    fun toMoney(value: Number?): String = money(value?.toString(), RoundingMode.HALF_UP)

    @JvmStatic
    fun toMoney(value: String?): String = money(value, RoundingMode.HALF_UP)

    @JvmStatic
    fun toMoneyUp(value: Number?): String = money(value?.toString(), RoundingMode.UP)

    @JvmStatic
    fun formatMoney(value: Number?) = toMoney(value)

    @JvmStatic
    fun formatMoney(value: String?) = toMoney(value)

    @JvmStatic
    fun formatPrice(value: Number?) = format(value)

    @JvmStatic
    fun formatPrice(value: String?) = format(value)

    @JvmStatic
    fun formatAmount(value: Number?) = format(value)

    @JvmStatic
    fun formatAmount(value: String?) = format(value)

    @JvmStatic
    fun formatNumber(value: Number?) = format(value)

    @JvmStatic
    fun formatNumber(value: String?) = format(value)

    @JvmStatic
    fun getValue(value: Number?) = format(value)

    @JvmStatic
    fun getValue(value: String?) = format(value)

    @JvmStatic
    fun formatValue(value: Number?) = format(value)

    /**
     * Like format, this keeps up to two decimals.
     */
    @JvmStatic
    fun formatIntegral(value: Number?) = format(value)

    @JvmStatic
    fun formatDecimal(value: Number?) = format(value)

    @JvmStatic
    fun formatPlain(value: Number?) = format(value)

    @JvmStatic
    fun feeRealCount(value: Number?) = format(value)

    /**
     * A distance in km as BoxUtils.formatDistance gives it without "距您": below 1 km in metres ("350m"), else in km
     * ("2.35km"); the unknown distance (9999999999) as "999km".
     */
    @JvmStatic
    fun formatDistance(km: Double): String = BoxUtils.formatDistance(km, 1)

    private fun decimal(value: String?): BigDecimal? = value?.trim()?.toBigDecimalOrNull()

    private fun money(value: String?, mode: RoundingMode): String {
        // Null gives "0.00"; text that is not a number is returned as given.
        val decimal = decimal(value) ?: return value ?: "0.00"
        // Always two decimals: 98.5 gives "98.50"; with UP, 1.501 gives "1.51".
        return decimal.setScale(2, mode).toPlainString()
    }
}

fun Double.format_price(): String = PriceFormatter.formatPrice(this)

fun Double.format_amount(): String = PriceFormatter.formatAmount(this)
