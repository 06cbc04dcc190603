/*
 * Serves a fixed list of fragments to a ViewPager: the page count is the list size, and each
 * position returns the fragment at that index.
 */
package app.company.fragment.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentListAdapter(list: List<Fragment>, manager: FragmentManager) : FragmentPagerAdapter(manager) {

    var fragments: List<Fragment> = list

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }
}
