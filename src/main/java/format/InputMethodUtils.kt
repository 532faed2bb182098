/*
 * Walks the CityBean tree one level per dialog, carrying the labels and indexes picked so far. A
 * pick on an item with children opens the next dialog, and the walk ends at a leaf or at the third
 * level.
 */
package format

import android.app.Activity
import android.app.AlertDialog
import com.lanlazo.shenye.utils.http.bean.CityBean

/**
 * City picker: province, then city, then district, each from a list dialog. The listener gets
 * the picked labels joined by spaces and the three indexes.
 */
class InputMethodUtils(private val activity: Activity) {
    private var cities: List<CityBean?> = emptyList()
    private var listener: ((String?, Int, Int, Int) -> Unit)? = null

    fun setData(data: List<CityBean?>?) {
        cities = data ?: emptyList()
    }

    fun setOnCityPickedListener(listener: (String?, Int, Int, Int) -> Unit) {
        this.listener = listener
    }

    fun show() {
        // Null entries are dropped only at the top level.
        pick(cities.filterNotNull(), emptyList())
    }

    private fun pick(options: List<CityBean>, picked: List<Pair<String, Int>>) {
        AlertDialog.Builder(activity)
            .setItems(options.map { it.label }.toTypedArray()) { _, which ->
                val chosen = picked + (options[which].label to which)
                if (options[which].children.isNotEmpty() && chosen.size < 3) {
                    pick(options[which].children, chosen)
                } else {
                    // Levels never reached report index 0, the same as picking the first item: a
                    // province at index 2 with no children gives its label, 2, 0, 0.
                    listener?.invoke(
                        chosen.joinToString(" ") { it.first },
                        chosen.getOrNull(0)?.second ?: 0,
                        chosen.getOrNull(1)?.second ?: 0,
                        chosen.getOrNull(2)?.second ?: 0
                    )
                }
            }
            .show()
    }
}
