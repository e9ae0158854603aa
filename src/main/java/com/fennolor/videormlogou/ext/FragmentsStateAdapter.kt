package com.fennolor.videormlogou.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

/**
 * Pager adapter backed by a fixed list of fragments.
 */
class FragmentsStateAdapter(activity: FragmentActivity, private val fragments: List<Fragment>) : FragmentStateAdapter(activity) {
    /**
     * ViewPager2 passes positions below getItemCount, so the index is always within the list.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments.get(position)
    }
    override fun getItemCount(): Int {
      return  fragments.size
    }
}

/** Shows [fragments] as this pager's pages, hosted by [activity]. */
fun ViewPager2.setupViewPager(activity: FragmentActivity, fragments: List<Fragment>) {
    adapter = FragmentsStateAdapter(activity, fragments)
}
