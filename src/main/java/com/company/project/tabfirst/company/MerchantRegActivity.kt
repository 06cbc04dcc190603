/*
 * Hosts a two-page merchant list: page 0 is a CompanyPosFragment and page 1 is a
 * BigPosListFragment. A segmented radio group switches pages. The flag it keeps decides which
 * search screen the search icon opens. The add icon opens a two-item drop-down whose choice picks
 * the creation screen. initView must run before initListener, because the add handler reads
 * popWindow, which initView assigns.
 */
package com.company.project.tabfirst.company

import android.os.Bundle
import android.view.View
import android.widget.AdapterView

import androidx.fragment.app.Fragment

import com.company.project.R
import com.company.project.common.base.MyBaseActivity
import com.company.project.tabfirst.model.body.CommonDataBean

import app.company.fragment.BigPosListFragment
import app.company.fragment.CompanyPosFragment
import app.company.fragment.adapter.FragmentListAdapter

import app.exchange.popup.ExchangeRecordPopup
import app.toolkit.android.utils.DensityUtil

import kotlinx.android.synthetic.main.activity_merchant_reg.*

class MerchantRegActivity : MyBaseActivity() {

    // Both tab fragments are created lazily, the first time createTabFragments reads them in
    // initView.
    private val firstTab by lazy {
        CompanyPosFragment()
    }
    private val secondTab by lazy {
        BigPosListFragment()
    }

    // Assigned in initView. Reading it before then throws UninitializedPropertyAccessException.
    private lateinit var popWindow: ExchangeRecordPopup

    // Changed only by the radio group, so it follows the checked button rather than the page
    // shown.
    private var firstTabSelected = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_merchant_reg)
        initView()
        initListener()
    }

    private fun initListener() {
        // Starting on page 0 matches the flag's initial value of true.
        viewPager.setCurrentItem(0)
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb1 -> {
                    rb1.background = resources.getDrawable(R.drawable.bg_radiogroup_white)
                    rb2.background = null
                    viewPager.setCurrentItem(0)
                    firstTabSelected = true
                }
                R.id.rb2 -> {
                    rb1.background = null
                    rb2.background = resources.getDrawable(R.drawable.bg_radiogroup_white)
                    viewPager.setCurrentItem(1)
                    firstTabSelected = false
                }
            }
        }
        ivSearch.setOnClickListener {
            if (firstTabSelected) {
                openActivity(SearchCompanyActivity::class.java)
            } else {
                openActivity(SearchPosCompanyActivity::class.java)
            }
        }

        ivAdd.setOnClickListener {
            // The guard keeps a second tap from re-showing the popup while it is open.
            if (!popWindow.isShowing) {
                // Anchored under ivAdd, shifted 90dp left and 10dp down.
                popWindow.showAsDropDown(ivAdd, DensityUtil.dip2px(activity, -90f), DensityUtil.dip2px(activity, 10f))
            }
        }
    }

    private fun initView() {
        val popDataList = ArrayList<CommonDataBean>()
        popDataList.add(CommonDataBean("1", "MPOS商户"))
        popDataList.add(CommonDataBean("2", "传统POS商户"))
        val width = DensityUtil.dip2px(activity, 125f)
        // The popup is 125dp wide. A row's position indexes back into popDataList: id "1" opens
        // AddCompanyActivity, id "2" opens CompanyInsertTypeActivity.
        popWindow = ExchangeRecordPopup(activity, popDataList, width, object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val data = popDataList[position]
                when (data.id) {
                    "1" -> {
                        //MPOS新增
                        openActivity(AddCompanyActivity::class.java)
                    }
                    "2" -> {
                        //传统POS新增
                        openActivity(CompanyInsertTypeActivity::class.java)
                    }
                }
            }
        })
        // tabs
        viewPager.adapter = FragmentListAdapter(createTabFragments(), supportFragmentManager)
    }

    // List order fixes the page indices 0 and 1 that the radio handler passes to setCurrentItem.
    private fun createTabFragments(): MutableList<Fragment> {
        val fragmentList = mutableListOf<Fragment>()
        fragmentList.add(firstTab)
        fragmentList.add(secondTab)
        return fragmentList
    }
}
