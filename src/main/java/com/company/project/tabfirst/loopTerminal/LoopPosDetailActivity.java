/*
 * Shows one loop product passed in through the intent, with its image, its exchanged, expired and
 * remaining counts, and a button for its main action. When changeAbleNum is above zero, the button
 * converts terminals after a confirm dialog; otherwise it opens ExchangeConfirmActivity. The
 * exchange path uses a quantity chosen from a picker of multiples of five. The record link passes
 * the device type and the JSON handed over by LoopPosActivity on to ExchangeRecordActivity. As the
 * page scrolls, the header fades from transparent to opaque white.
 */
package com.company.project.tabfirst.loopTerminal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.common.view.ObservableScrollView;
import com.company.project.tabfirst.model.LoopPosBean;
import com.company.project.tabfirst.model.body.BodySubmitPos;

import lib.app.core.ui.dialog.CallConfirmDialog;
import shared.app.base.ui.helper.ImageLoader;
import com.company.project.ui.helper.WindowStyleHelper;
import lib.base.ui.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoopPosDetailActivity extends MyBaseActivity implements ObservableScrollView.OnObservableScrollViewListener {
    @BindView(R.id.layout_ab)
    public RelativeLayout mHeaderContent;
    @BindView(R.id.ab_title)
    public TextView abTitle;
    @BindView(R.id.sv_main_content)
    public ObservableScrollView mObservableScrollView;
    /**
     * Scroll distance over which the header fades in; it is set to 280 in onCreate.
     */
    private int scrollRange;

    @BindView(R.id.iv_title)
    public ImageView mIvTitle;
    @BindView(R.id.tv_name)
    public TextView mTvProductName;
    @BindView(R.id.tv_content)
    public TextView mTvContent;
    @BindView(R.id.tv_choiced_value)
    public TextView mTvChoiceValue;
    @BindView(R.id.tv_tips)
    public TextView mTvTips;
    @BindView(R.id.iv_detail)
    public ImageView mIvDetail;
    @BindView(R.id.tv_operate)
    public TextView mTvOperate;

    public static final String EXTRA_POS_DATA = "pos_data";
    public static final String EXTRA_RECORD_CONDITION_JSON = "record_condition_json";
    public static final String EXTRA_RECORD_CONDITION_TYPE = "record_condition_type";
    private LoopPosBean pos;
    /**
     * The default of "5" matches both the first picker entry and the chooseNum that bindPosData
     * sets on pos.
     */
    private String selectedNum = "5";
    private String recordConditionJson;

    /**
     * Reads widthPixels from the default display's metrics.
     */
    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    private void bindPosData() {
        if (getIntent() != null) {
            pos = (LoopPosBean) getIntent().getSerializableExtra(EXTRA_POS_DATA);
            recordConditionJson = getIntent().getStringExtra(EXTRA_RECORD_CONDITION_JSON);
            int width = getScreenWidth(mContext);
            ViewGroup.LayoutParams layoutParams = mIvTitle.getLayoutParams();
            // Setting the height to the screen width makes the title image area square when the
            // view spans the full width.
            layoutParams.height = width;
            mIvTitle.setLayoutParams(layoutParams);

            ImageLoader.load(pos.getProductPic(), R.mipmap.goods_placeholder, mIvTitle);
            mTvProductName.setText(pos.getProductName());
            mTvContent.setText(String.format("已兑换%d，已失效%d，未兑换%d",
                    pos.getExchangeNum(), pos.getExpireNum(), pos.getRemainNum()));
            mTvTips.setVisibility(isEmpty(pos.getDispatchTips()) ? View.GONE : View.VISIBLE);
            mTvTips.setText(pos.getDispatchTips());
            // With nothing left to convert, the button is enabled only when canBuy equals "1".
            // When changeAbleNum is above zero, its enabled state is left unchanged.
            if (pos.getChangeAbleNum() == 0) {
                mTvOperate.setEnabled("1".equals(pos.getCanBuy()));
            }
            ImageLoader.load(pos.getProductDetailPic(), R.mipmap.goods_placeholder, mIvDetail);
            // The label follows the same test that onClick uses to choose between converting and
            // exchanging.
            mTvOperate.setText(pos.getChangeAbleNum() > 0 ? "转换" : "兑换");
            // The starting chooseNum matches selectedNum, so pos carries a quantity even if the
            // picker is never opened.
            pos.setChooseNum("5");
        }
    }

    @OnClick({R.id.ll_choiced, R.id.tv_operate, R.id.tv_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_choiced:
                showNumberPicker();
                break;
            case R.id.tv_record:
                Intent intent = new Intent(mContext, ExchangeRecordActivity.class);
                // The device type is sent under the type key, and the JSON list that came with
                // this page is passed through unchanged.
                intent.putExtra(EXTRA_RECORD_CONDITION_TYPE, pos.getDeviceType());
                intent.putExtra(EXTRA_RECORD_CONDITION_JSON, recordConditionJson);
                startActivity(intent);
                break;
            case R.id.tv_operate:
                // The same changeAbleNum test as the button label in bindPosData.
                if (pos.getChangeAbleNum() > 0) {
                    confirmConvert();
                } else {
                    goExchangeConfirm();
                }
                break;
        }
    }

    private void confirmConvert() {
        // When no terminals remain, the user gets a toast and the dialog is never shown.
        if (pos.getRemainNum() == 0) {
            ToastUtils.show("暂无可转换终端");
            return;
        }
        // The dialog text comes from pos.getMsg(), and only the confirm action runs
        // convertTerminal.
        new CallConfirmDialog(mContext).show("终端转换", pos.getMsg(), "确定", "取消", () -> convertTerminal());
    }

    private void goExchangeConfirm() {
        // Example: with 25 picked and remainNum 20, the check fails and the confirm page is not
        // opened. pos already carries the picked value through setChooseNum.
        if (Integer.parseInt(selectedNum) > pos.getRemainNum()) {
            showToast("您提交的数量超过可兑换数量");
            return;
        }
        ExchangeConfirmActivity.start(mContext, pos);
    }

    private void onNumberPicked(List listDatas, int options1, int option2, int options3, View view) {
        // options1 indexes the picker list, so index 3 gives "20".
        mTvChoiceValue.setText((String) listDatas.get(options1));
        selectedNum = (String) listDatas.get(options1);
        pos.setChooseNum(selectedNum);
    }


    private void convertTerminal() {
        // The body carries only the device type, with 0 and an empty string for its other two
        // values.
        BodySubmitPos bodySubmitPos = new BodySubmitPos(pos.getDeviceType(), 0, "");
        RequestClient.getInstance()
                .terminalConvert(bodySubmitPos)
                .subscribe(new ProgressSubscriber<Object>(mContext, true) {
                    @Override
                    public void onNext(Object submitPosResultBean) {
                        showToast(submitPosResultBean.toString());
                        // The plain Object reaches every subscriber on the default bus. That
                        // includes LoopPosActivity, which refreshes, and this activity's own
                        // onGetEvent.
                        EventBus.getDefault().post(new Object());
                        finish();
                    }
                });
    }

    private void showNumberPicker() {
        List listDatas = new ArrayList<>();
        // Keeps the multiples of 5 from 5 to 200, which makes 40 entries.
        for (int i = 5; i <= 200; i++) {
            if (i % 5 == 0) {
                listDatas.add("" + i);
            }
        }
        OptionsPickerView build = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> onNumberPicked(listDatas, options1, option2, options3, v)
        ).build();
        build.setPicker(listDatas);
        build.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, and binding must happen before
        // bindPosData, which writes to the bound views.
        super.onCreate(savedInstanceState);
        WindowStyleHelper.apply(this);
        setContentView(R.layout.activity_loop_pos_detail);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setTitleText("循环送");
        bindPosData();
        scrollRange = 280;
        mObservableScrollView.setOnObservableScrollViewListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEvent(Object event) {
        finish();
    }

    @Override
    public void onScrollChanged(int x, int y, int oldX, int oldY) {
        // At or above the top, the header and title are fully transparent.
        if (y <= 0) {
            mHeaderContent.setBackgroundColor(Color.argb((int) 0, 0, 0, 0));
            abTitle.setTextColor(Color.argb(0, 0, 0, 0));
        } else if (y > 0 && y < scrollRange) { //滑动距离小于scrollRange时，背景和字体颜色透明度渐变
            // Example: y = 140 with scrollRange 280 gives a scale of 0.5 and an alpha of 127.5,
            // cast to 127.
            float scale = (float) y / scrollRange;
            float alpha = (255 * scale);
            mHeaderContent.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            abTitle.setTextColor(Color.argb((int) alpha, 0, 0, 0));
        } else {    //超过scrollRange后设置不透明颜色
            mHeaderContent.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
            abTitle.setTextColor(Color.argb((int) 255, 0, 0, 0));
        }
    }

    /**
     * Puts the bean as a serializable extra and the JSON as a string extra, under the keys that
     * bindPosData reads back.
     */
    public static void start(Context context, LoopPosBean item, String recondConditionJson) {
        Intent intent = new Intent(context, LoopPosDetailActivity.class);
        intent.putExtra(EXTRA_POS_DATA, item);
        intent.putExtra(EXTRA_RECORD_CONDITION_JSON, recondConditionJson);
        context.startActivity(intent);
    }
}
