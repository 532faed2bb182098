/*
 * A pager adapter whose tabs are added at runtime, each holding a fragment class, a title and a
 * factory lambda. The pager calls getItem to build fragments only when needed, and getItemPosition
 * keeps existing fragments in place after addTab reports a change.
 */
package app.format

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class TabPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    private val tabs: MutableList<TabInfo<*>>
    fun <T : Fragment> addTab(clazz: Class<T>, title: CharSequence?, creator: () -> T) {
        tabs.add(TabInfo(clazz, title, creator))
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return tabs.size
    }

    override fun getItem(position: Int): Fragment {
        return tabs[position].creator.invoke()
    }

    override fun getItemPosition(`object`: Any): Int {
        var index = 0
        val size = tabs.size
        while (index < size) {
            // Returns the first tab whose class matches, so two tabs of the same class both report
            // the lower index.
            if (tabs[index].clazz.isInstance(`object`)) {
                return index
            }
            index++
        }
        return POSITION_UNCHANGED
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabs[position].title
    }

    internal class TabInfo<T : Fragment>(val clazz: Class<T>, val title: CharSequence?, val creator: () -> T)

    init {
        tabs = ArrayList()
    }
}
