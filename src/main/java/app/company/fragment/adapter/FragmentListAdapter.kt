package app.company.fragment.adapter

import androidx.fragment.app.Fragment
import b.q.a.g_2
import b.q.a.k_2

/**
 * Serves a fixed list of fragments by position. The page count is the list size.
 */
class FragmentListAdapter(list: List<Fragment>, manager: g_2) : k_2(manager) {

    var fragments: List<Fragment> = list

    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * Position must lie within 0 until fragments.size, or the list lookup throws.
     */
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }
}
