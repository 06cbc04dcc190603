/*
 * Tabbed record screen: onCreate takes the starting device type and the JSON list of types from
 * the intent, labels the title-bar button, and builds one ExchangeRecordFragment per status with
 * the type in its arguments. Choosing another type in the popup updates deviceType, the button
 * label, every fragment's arguments and each fragment through setDeviceType. fragments and
 * deviceTypes are filled once in onCreate and read by the popup afterwards.
 */
package com.company.project.tabfirst.loopTerminal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.company.project.R;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.tabfirst.model.body.CommonDataBean;
import com.google.android.material.tabs.TabLayout;

import app.base.adapter.BillPagerAdapter;
import app.exchange.popup.ExchangeRecordPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 兑换记录：an ExchangeRecordFragment per exchange status, for one device type that the title bar's
 * drop-down switches between the types listed on LoopPosActivity.
 */
public class ExchangeRecordActivity extends MyBaseActivity {

    /**
     * Tab titles, matched to STATUSES by index, so both arrays must keep the same length and
     * order.
     */
    private static final String[] TITLES = new String[]{"未兑换", "已兑换", "已失效"};
    /** Exchange status codes of the tabs: 01 not exchanged, 02 exchanged, 03 expired. */
    private static final String[] STATUSES = new String[]{"01", "02", "03"};

    private TextView mTvRight;
    /**
     * In the same order as the tabs; onDeviceTypeChosen walks it to pass on a new type.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    /** The device types to choose from (id = device type, value = product name). */
    private final List<CommonDataBean> deviceTypes = new ArrayList<>();
    /**
     * May be null when the intent lacks it; the button then shows the "筛选" fallback.
     */
    private String deviceType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_record);
        setTitleText("兑换记录");
        deviceType = getIntent().getStringExtra(LoopPosDetailActivity.EXTRA_RECORD_CONDITION_TYPE);
        // Parsing must run before deviceTypeName and the visibility check below, which both read
        // deviceTypes.
        parseDeviceTypes(getIntent().getStringExtra(LoopPosDetailActivity.EXTRA_RECORD_CONDITION_JSON));

        mTvRight = findViewById(R.id.ab_right);
        mTvRight.setText(deviceTypeName(deviceType));
        mTvRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_down_unselected, 0);
        // With a single device type there is nothing to switch to.
        mTvRight.setVisibility(deviceTypes.size() > 1 ? View.VISIBLE : View.GONE);
        mTvRight.setOnClickListener(v -> showDeviceTypes());

        setupViewPager();
    }

    private void setupViewPager() {
        // Each fragment gets its status code and the current device type as arguments, under the
        // keys "type" and "deviceType".
        for (String status : STATUSES) {
            ExchangeRecordFragment fragment = new ExchangeRecordFragment();
            Bundle args = new Bundle();
            args.putString("type", status);
            args.putString("deviceType", deviceType);
            fragment.setArguments(args);
            fragments.add(fragment);
        }
        ViewPager viewPager = findViewById(R.id.viewPager);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        // BillPagerAdapter is a FragmentPagerAdapter, which calls setUserVisibleHint; the fragment
        // loads its first page only once it is visible.
        viewPager.setAdapter(new BillPagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList(TITLES)));
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * The list comes as JSON from LoopPosActivity; read field by field, since CommonDataBean has no
     * no-argument constructor for fastjson to use.
     */
    private void parseDeviceTypes(String json) {
        if (TextUtils.isEmpty(json)) {
            // Without JSON the list stays empty, so the title-bar button is hidden and its label
            // is the fallback.
            return;
        }
        // Each element must be an object; fastjson's getString gives null for a missing "id" or
        // "value".
        JSONArray array = JSON.parseArray(json);
        for (int i = 0; i < array.size(); i++) {
            JSONObject item = array.getJSONObject(i);
            deviceTypes.add(new CommonDataBean(item.getString("id"), item.getString("value")));
        }
    }

    private String deviceTypeName(String type) {
        // Linear lookup by id. With no match the label falls back to "筛选"; a null type matches
        // only an entry whose id is also null.
        for (CommonDataBean item : deviceTypes) {
            if (TextUtils.equals(item.getId(), type)) {
                return item.getValue();
            }
        }
        return "筛选";
    }

    private void showDeviceTypes() {
        mTvRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_down_selected_blue, 0);
        // The popup is half the screen width.
        int width = getResources().getDisplayMetrics().widthPixels / 2;
        final ExchangeRecordPopup popup = new ExchangeRecordPopup(mContext, deviceTypes, width,
                (parent, view, position, id) -> onDeviceTypeChosen(deviceTypes.get(position)));
        popup.setOnDismissListener(() -> {
            // showAsDropDown dimmed the screen; restore it.
            popup.setBackgroundAlpha(1f);
            // Restores the unselected arrow that was swapped out on opening, however the popup
            // closes.
            mTvRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_down_unselected, 0);
        });
        popup.showAsDropDown(mTvRight);
    }

    private void onDeviceTypeChosen(CommonDataBean item) {
        // Choosing the type already shown does nothing, so no tab reloads.
        if (TextUtils.equals(item.getId(), deviceType)) {
            return;
        }
        // Set before the loop so that every fragment receives the new value.
        deviceType = item.getId();
        mTvRight.setText(item.getValue());
        for (Fragment fragment : fragments) {
            // A fragment whose view is not created yet reads its device type from the arguments,
            // which would override setDeviceType, so they are updated too.
            if (fragment.getArguments() != null) {
                fragment.getArguments().putString("deviceType", deviceType);
            }
            // Reloads the visible tab now; the others reload when they are shown.
            ((ExchangeRecordFragment) fragment).setDeviceType(deviceType);
        }
    }
}
