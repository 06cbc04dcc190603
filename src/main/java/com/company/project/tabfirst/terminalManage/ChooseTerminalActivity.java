/*
 * Lets the user pick several terminals for one darId, optionally narrowed by a start and end
 * device number, and returns them to the caller as a JSON list. The start and end numbers are
 * chosen on ChooseTerminalCodeActivity, which is opened for a result with the same darId. The
 * picked numbers are shown in two text views. Confirm copies them into startCode and endCode and
 * reloads; Reset clears both and reloads. Selection lives in each bean's isSelect flag.
 * allSelected, the check icon and the total count mirror it and are updated by the item listener,
 * the check-all toggle and the two reload buttons.
 */
package com.company.project.tabfirst.terminalManage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.tabfirst.model.ChooseTerminalBean;
import com.company.project.tabfirst.model.body.BodyChooseTerminal;
import com.company.project.tabfirst.terminalManage.adapter.ChooseTerminalAdapter;

import com.alibaba.fastjson.JSON;
import common.list.adapter.base.ItemPayloads;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 选择终端
 */
public class ChooseTerminalActivity extends MyBaseActivity {
    @BindView(R.id.tv_startDeviceNum)
    public TextView mTvStartDeviceNum;
    @BindView(R.id.tv_endDeviceNum)
    public TextView mTvEndDeviceNum;
    @BindView(R.id.recyclerView)
    public RecyclerView mRvTerminal;
    @BindView(R.id.total)
    public TextView mTvTotal;
    @BindView(R.id.ivCheck)
    public ImageView mIvCheck;

    /**
     * These request codes tell onActivityResult which of the two device-number fields a picked
     * code belongs to.
     */
    public static final int REQUEST_START_DEVICE = 12001;//开始设备号
    public static final int REQUEST_END_DEVICE = 12002;//结束设备号

    private ChooseTerminalAdapter adapter;
    /**
     * Comes from the launching Intent and is forwarded both to the terminal request and to the
     * device-number picker.
     */
    private String darId;
    /**
     * Range bounds sent with each load; they are null until Confirm or Reset first sets them.
     */
    private String startCode;
    private String endCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_terminal);
        ButterKnife.bind(this);
        setTitleText("选择终端");
        if (getIntent() != null) {
            darId = getIntent().getStringExtra("darId");
        }
        mRvTerminal.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChooseTerminalAdapter(true);
        mRvTerminal.setAdapter(adapter);
        adapter.setOnItemClickListener(new ItemPayloads() {
            @Override
            public void onItemClick(Object bean, int position, int payload) {
                // After each item tap the count and the check-all icon are recomputed from the
                // adapter. allSelected becomes true only when every loaded item is selected, for
                // example 3 of 3.
                mTvTotal.setText("" + adapter.getSelectedCount());
                mIvCheck.setImageResource(adapter.getData().size() ==
                        adapter.getSelectedCount() ? R.mipmap.radio_select : R.mipmap.radio_unselect);
                allSelected = adapter.getData().size() == adapter.getSelectedCount();
            }
        });
        loadTerminals(true);
    }

    /**
     * Tells whether every item was left selected by the last check-all tap or item tap; it decides
     * which way the next check-all tap flips.
     */
    private boolean allSelected = false;

    @OnClick({R.id.ll_startDeviceNum, R.id.ll_endDeviceNum, R.id.tvReset, R.id.tvConfirm, R.id.btn_confirm, R.id.tvCheck, R.id.ivCheck})
    public void onClick(View view) {
        // Built for every click, but used only by the two device-number branches.
        Intent intent = new Intent(this, ChooseTerminalCodeActivity.class);
        intent.putExtra("darId", darId);
        switch (view.getId()) {
            case R.id.tvConfirm:
                mIvCheck.setImageResource(R.mipmap.radio_unselect);
                allSelected = false;
                mTvTotal.setText("0");
                // Only the text on screen when Confirm is tapped is sent, so a code picked but not
                // yet confirmed has no effect.
                startCode = mTvStartDeviceNum.getText().toString().trim();
                endCode = mTvEndDeviceNum.getText().toString().trim();
                loadTerminals(true);
                break;
            case R.id.tvReset:
                mIvCheck.setImageResource(R.mipmap.radio_unselect);
                allSelected = false;
                mTvTotal.setText("0");
                mTvStartDeviceNum.setText("");
                mTvEndDeviceNum.setText("");
                startCode = "";
                endCode = "";
                loadTerminals(true);
                break;
            case R.id.ll_startDeviceNum:
                startActivityForResult(intent, REQUEST_START_DEVICE);
                break;
            case R.id.ll_endDeviceNum:
                startActivityForResult(intent, REQUEST_END_DEVICE);
                break;
            case R.id.tvCheck:
            case R.id.ivCheck:
                // Flips all items at once. With 3 items and allSelected false, all three become
                // selected, allSelected turns true and the total shows "3"; a second tap clears
                // them and shows "0".
                if (allSelected) {
                    for (ChooseTerminalBean bean : adapter.getData()) {
                        bean.isSelect = false;
                    }
                } else {
                    for (ChooseTerminalBean bean : adapter.getData()) {
                        bean.isSelect = true;
                    }
                }
                allSelected = !allSelected;
                // The whole list is redrawn because every bean's flag may have changed.
                adapter.notifyDataSetChanged();
                mIvCheck.setImageResource(allSelected ? R.mipmap.radio_select : R.mipmap.radio_unselect);
                mTvTotal.setText(allSelected ? adapter.getData().size() + "" : "0");
                break;
            case R.id.btn_confirm:
                submitSelection();
                break;
        }
    }

    private void submitSelection() {
        List<ChooseTerminalBean> selectTerminals = new ArrayList<>();
        for (ChooseTerminalBean bean : adapter.getData()) {
            if (bean.isSelect) {
                selectTerminals.add(bean);
            }
        }
        // Nothing is returned when no item is selected: the user gets a prompt and the screen
        // stays open.
        if (selectTerminals.size() < 1) {
            showMessage("请选择终端");
            return;
        }
        Intent intent = new Intent();
        // The selected beans are serialized with fastjson under the key "terminalList".
        intent.putExtra("terminalList", JSON.toJSONString(selectTerminals));
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the shown device number unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_START_DEVICE:
                    mTvStartDeviceNum.setText(data.getStringExtra("deviceCode"));
                    break;
                case REQUEST_END_DEVICE:
                    mTvEndDeviceNum.setText(data.getStringExtra("deviceCode"));
                    break;
            }
        }
    }

    private void loadTerminals(boolean showDialog) {
        BodyChooseTerminal body = new BodyChooseTerminal(darId, startCode, endCode);
        RequestClient.getInstance().getChooseTerminalList(body)
                .subscribe(new ProgressSubscriber<List<ChooseTerminalBean>>(context, showDialog) {
                    @Override
                    public void onNext(List<ChooseTerminalBean> data) {
                        // A null list leaves the current items in place.
                        if (data != null)
                            adapter.setData(data);
                    }

                });
    }
}
