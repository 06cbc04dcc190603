/*
 * Shows two fragments in a tabbed pager, a PosHomeFragment and a MerchandiseFragment. onCreate
 * builds the fragment list and a title list in the same order, hands both to BillPagerAdapter, and
 * binds the tab layout to the pager.
 */
package com.company.project.tabfirst.mall

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.base.adapter.BillPagerAdapter
import app.merchandise.fragment.MerchandiseFragment
import com.company.project.R
import com.company.project.common.base.MyBaseActivity
import com.company.project.tabfirst.pos.PosHomeFragment
import kotlinx.android.synthetic.main.activity_mall.*

class MallActivity : MyBaseActivity() {

    private val posHomeFragment by lazy { PosHomeFragment() }
    private val materialFragment by lazy { MerchandiseFragment() }

    // The order here must match the titles built in onCreate, because the adapter receives both
    // lists and pairs entries by position. The lazy fields make repeated calls return the same
    // fragment instances.
    private fun getFragments(): MutableList<Fragment> {
        val ret = mutableListOf<Fragment>()
        ret.add(posHomeFragment)
        ret.add(materialFragment)
        return ret
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mall)
        setTitleText("终端物料")
        val titles = mutableListOf<String>()
        titles.add("终端")
        titles.add("物料")
        val adapter = BillPagerAdapter(supportFragmentManager, getFragments(), titles)
        viewPager.adapter = adapter
        // Links the tabs and the pager, so selecting a tab changes the page and swiping changes
        // the selected tab.
        tabLayout.setupWithViewPager(viewPager)
    }
}
