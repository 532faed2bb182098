package app.format

import date.DateUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import java.text.SimpleDateFormat

/** The amount and date texts the screens show. */
class PriceFormatterTest {

    @Test
    fun amountsShowAsScreensPrintThem() {
        // prices and points: at most two decimals, rounded half up, no trailing zeros
        assertEquals("10", PriceFormatter.format(10.0))
        assertEquals("9.9", PriceFormatter.formatPrice("9.90"))
        // Rounding is half up on the shown digits: 1.255 gives 1.26.
        assertEquals("1.26", PriceFormatter.formatAmount(1.255))
        assertEquals("30", PriceFormatter.format(3 * 10f))
        assertEquals("0", PriceFormatter.formatNumber(null as Number?))
        // money: always two decimals; the transfer fee rounds up
        assertEquals("98.50", PriceFormatter.toMoney(98.5))
        // The fee always rounds up: 1.501 gives 1.51, not 1.50.
        assertEquals("1.51", PriceFormatter.toMoneyUp(1.501))
        // the map's km with one decimal cuts off; distances under 1 km in metres
        assertEquals("2.3", PriceFormatter.format(2.35, 1, false))
        // Under 1 km the distance turns into metres: 0.35 km gives 350m.
        assertEquals("350m", PriceFormatter.formatDistance(0.35))
        assertEquals("2.35km", PriceFormatter.formatDistance(2.35))
        // the home list's extension form
        assertEquals("19.9", 19.90.format_price())
    }

    @Test
    fun datesParseAndPrintInTheScreensPatterns() {
        // Parsing and printing both use the default zone, so the round trip keeps the same
        // wall-clock time.
        val full = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val millis = DateUtils.string2Millis("2024-03-05 14:30:00", full)
        assertEquals("03月05日 14:30", DateUtils.date2String(java.util.Date(millis), SimpleDateFormat("MM月dd日 HH:mm")))
        // A time one minute later parses to 60 000 ms more.
        assertEquals(millis + 60_000, DateUtils.parseTime("2024-03-05 14:31:00", full))
        // a time that does not match the pattern, or none, gives -1 instead of throwing
        assertEquals(-1L, DateUtils.toMillis("2024/03/05", full))
        assertEquals(-1L, DateUtils.parse(null, full))
    }
}
