/*
 * Screen for requesting an advance on profit. onCreate binds the views, shows the title-bar
 * action, sets up the horizontal list of limit options and the amount watcher, and then loads the
 * card and the limit options from the server. The index of the selected option in limitList, kept
 * in pos, drives the hint, the live check that enables the submit button, the repayment-plan
 * request and the data passed to the verification screen. Tapping the plan row fetches repayment
 * plans and shows them in a bottom dialog. Submitting opens the verification screen, and this
 * screen closes when that screen returns success.
 */
package com.company.project.tabfirst.profit;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.company.project.tabfirst.model.PayPlanBean;
import com.company.project.tabfirst.model.ReadyYzsyBean;
import com.company.project.tabfirst.model.body.BodyRate;
import com.company.project.tabfirst.profit.adapter.MyYZProfitCountAdapter;

import lib.app.core.ui.dialog.CallConfirmDialog;

import java.util.ArrayList;
import java.util.List;

public class MyYZProfitActivity extends MyBaseActivity {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.rr_plan)
    public RelativeLayout rr_plan;
    @BindView(R.id.tvMoney)
    public EditText tvMoney;
    @BindView(R.id.tvBankCard)
    public TextView tvBankCard;
    @BindView(R.id.tvMoneyTips)
    public TextView tvMoneyTips;
    @BindView(R.id.ivCheck)
    public ImageView ivCheck;
    @BindView(R.id.btnSubmit)
    public Button btnSubmit;
    @BindView(R.id.llTips)
    public View llTips;
    @BindView(com.company.project.R.id.ab_right)
    public TextView ab_right;

    private float totalMoney = 0f;
    /**
     * Tracks the state of the check icon; each tap on the icon or its label flips it and swaps the
     * icon image.
     */
    private boolean isSelected = false;
    /**
     * Replaced wholesale by the server response in getData. Each entry carries its own isCheck
     * flag, and the item click leaves exactly one of these flags true.
     */
    private List<ReadyYzsyBean.LimitList> limitList = new ArrayList<>();
    private List<PayPlanBean> planList = new ArrayList<>();
    /**
     * Index of the chosen limit option. It starts at 0, matching the entry that getData marks as
     * checked.
     */
    private int pos = 0;
    /**
     * Full card number from the server, passed on to the verification screen; only its tail is
     * displayed.
     */
    private String bankCard = "";

    private MyYZProfitCountAdapter countAdapter;

    private int screenHeight = 0;//屏幕高度
    private int keyHeight = 0;
    /**
     * Runs after every edit of the amount. It strips a leading 0, warns when the amount exceeds
     * the chosen limit, and then enables or disables the submit button and recolours it from
     * isMoneyValid.
     */
    public TextWatcher moneyWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // 如果输入的是首位数字是0则提示
            String str = s.toString();
            if (str.length() >= 1) {
                String tempStr = str.substring(0, 1);
                if (tempStr.equals("0")) {
                    // setText re-runs this watcher with the shortened text, so for the input 05
                    // the nested pass sees 5.
                    tvMoney.setText(str.substring(1));
                    showToast("首位不能输入0");
                }
            }
            // The bounds check on pos covers the time before getData fills limitList. Exceeding
            // the limit only warns: the text stays, and isMoneyValid below then disables submit.
            // For example, with a limit of 5000 an input of 6000 gives the toast and a gray,
            // disabled button.
            if (s.length() > 0 && pos < limitList.size()) {
                if (Float.valueOf(s.toString()) > Float.valueOf(limitList.get(pos).money)) {
                    showToast("最多可预支" + limitList.get(pos).money);
                }
            }

            if (isMoneyValid())
            {
                btnSubmit.setEnabled(true);
                btnSubmit.setBackground(getResources().getDrawable(R.drawable.common_btn_bg_blue_with_22corner));
            }
            else
            {
                btnSubmit.setEnabled(false);
                btnSubmit.setBackground(getResources().getDrawable(R.drawable.common_btn_bg_gray_with_22corner));
            }
        }
    };

    private void initRecyclerView() {
        countAdapter = new MyYZProfitCountAdapter();
        recyclerView.setAdapter(countAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Selecting an option unchecks every entry, checks the tapped one, clears the typed amount
        // and shows the new limit as the hint. Clearing the text also runs the watcher, which
        // disables submit because the field is empty.
        countAdapter.setOnItemClickListener((adapter, index, position) -> {
            for (int i = 0; i < limitList.size(); i++) {
                limitList.get(i).isCheck = false;
            }
            limitList.get(position).isCheck = true;
            tvMoney.setText("");
            tvMoney.setHint("最多可预支" + limitList.get(position).money);
            pos = position;
            countAdapter.notifyDataSetChanged();
        });
    }

    //收益说明弹窗
    private void tipsDialog(){
        // Explains the advance terms in a confirm dialog; confirming needs no further action here.
        new CallConfirmDialog(MyYZProfitActivity.this).show("预支收益说明","服务费按天计算，日利率0.05%，每笔最低预支1000，以100为整数倍。\n预支收益审核通过后，如有剩余额度，则自定动失效。\n还款期间不能再次预支"
        , "确定", "", new CallConfirmDialog.CallConfirmListener() {
                    @Override
                    public void onConfirm() {

                    }
        });
    }

    private void getData() {
        // ProgressSubscriber is given mActivity, and onNext receives the parsed response.
        RequestClient.getInstance().getReadYzsy().subscribe(new ProgressSubscriber<ReadyYzsyBean>(mActivity) {
            @Override
            public void onNext(ReadyYzsyBean bean) {
                String cardNumber = bean.bankCard;
                bankCard = cardNumber;
                limitList = bean.limitList;
                // The first option is checked to match the starting value of pos, and the list and
                // hint are only filled when at least one limit arrives.
                if (bean != null && limitList.size() > 0) {
                    limitList.get(0).isCheck = true;
                    countAdapter.setNewData(limitList);
                    tvMoney.setHint("最多可预支" + limitList.get(0).money);
                }

                // Shows only the last four characters of the card, so a 16-character number shows
                // characters 13 to 16. The number must therefore have at least four characters.
                tvBankCard.setText("尾号" + bean.bankCard.substring(cardNumber.length() - 4, cardNumber.length()));
            }
        });
    }

    private void getPayPlan() {
        // Uses the typed amount and the cnt of the selected option. This runs only after
        // validateMoney passes, so the amount is a non-empty multiple of 100 within the limit.
        BodyRate bodyRate = new BodyRate(getInputText(tvMoney), limitList.get(pos).cnt);
        RequestClient.getInstance().getPayPlan(bodyRate).subscribe(new ProgressSubscriber<List<PayPlanBean>>(mActivity) {
            @Override
            public void onNext(List<PayPlanBean> list) {
                planList = list;
                // An empty or null plan list opens no dialog.
                if (planList != null && planList.size() > 0) {
                    openPayPlans(planList);
                }
            }
        });
    }

    private void initMoneyInput() {
        tvMoney.clearFocus();
        tvMoney.setCursorVisible(false);
        tvMoney.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    tvMoney.setCursorVisible(true);
                }
                return false;
            }
        });

        final WindowManager wm = this.getWindowManager();
        screenHeight = wm.getDefaultDisplay().getHeight();
        keyHeight = screenHeight / 3;//弹起高度为屏幕高度的1/3
        getWindow().getDecorView().getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

                        int heightDifference = screenHeight - (r.bottom - r.top);
                        boolean isKeyboardShown = heightDifference > keyHeight;
                        if (!isKeyboardShown)//隐藏键盘
                        {
                            tvMoney.clearFocus();
                            tvMoney.setCursorVisible(false);
                        }
                    }
                });
    }

    /**
     * Builds a dialog anchored to the bottom of the screen that lists each repayment installment
     * in a grid.
     */
    private void openPayPlans(List<PayPlanBean> plans) {
        final Dialog dialog = new Dialog(MyYZProfitActivity.this, R.style.DialogTheme);
        View inflate = View.inflate(MyYZProfitActivity.this, R.layout.dialog_pay_plan_layout, null);
        dialog.setContentView(inflate);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);  //添加动画

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Full screen width and half the screen height, e.g. 960 pixels on a 1920-pixel display.
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, dm.heightPixels / 2);  //宽度为屏幕的宽，高度为屏幕的1/2

        dialog.show();

        GridView gridView = (GridView) dialog.findViewById(R.id.grid_button_menu);
        // The adapter gets its own list holding the same plan objects, so later reassignment of
        // planList does not alter what the grid shows.
        List<PayPlanBean> temp = new ArrayList<>();
        for (int i = 0; i < plans.size(); i++) {
            PayPlanBean plan = new PayPlanBean();
            temp.add(plans.get(i));
        }
        gridView.setAdapter(new PayPlanAdapter(temp, this));
        // The dialog layout's own ab_right view acts as its close button.
        View cancelBtn = dialog.findViewById(com.company.project.R.id.ab_right);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Grid adapter for the plan dialog. Each row shows the installment number, the amount, the
     * month, and a breakdown into principal and service fee.
     */
    public class PayPlanAdapter extends BaseAdapter {
        public List<PayPlanBean> plans;
        public Context context;
        private int num;

        public PayPlanAdapter(List<PayPlanBean> payPlanBeans, Context context) {
            this.plans = payPlanBeans;
            this.context = context;
        }

        /*刷新数据*/
        public void setSelectedPosition(int position) {
            num = position;
            notifyDataSetChanged();
        }

        @Override
        public PayPlanBean getItem(int i) {
            return plans.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public int getCount() {
            return plans.size();
        }

        /**
         * Inflates a fresh row on every call rather than reusing the passed view. Installments are
         * numbered from 1, so position 0 shows 1 followed by the period suffix.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = mInflater.inflate(R.layout.item_dialog_pay_plan_layout, null);
            TextView count = (TextView) v.findViewById(R.id.count);
            TextView paymoney = (TextView) v.findViewById(R.id.paymoney);
            TextView curmonth = (TextView) v.findViewById(R.id.curmonth);
            TextView info = (TextView) v.findViewById(R.id.info);
            count.setText((i + 1) + "期");
            paymoney.setText(plans.get(i).paymoney);
            curmonth.setText(plans.get(i).curmonth);
            info.setText("本金" + plans.get(i).principal + ", 服务费" + plans.get(i).interest);
            return v;
        }
    }

    /**
     * Checks the typed amount in order and shows a toast for the first rule broken: non-empty, at
     * least 1000, a multiple of 100, and no more than the chosen limit truncated to an integer.
     * For example, 1250 passes the minimum but fails because 1250 % 100 is 50.
     */
    private boolean validateMoney() {
        if (TextUtils.isEmpty(getInputText(tvMoney))) {
            showToast("输入预支金额");
            return false;
        } else if (Integer.valueOf(getInputText(tvMoney)) < 1000) {
            showToast("最低预支1000，以100为整数倍");
            return false;
        } else if (Integer.valueOf(getInputText(tvMoney)) % 100 != 0) {
            showToast("预支额度以100为整数倍");
            return false;
        }else if (Integer.valueOf(getInputText(tvMoney)) > Double.valueOf(limitList.get(pos).money).intValue()) {
            showToast("最多可预支" + limitList.get(pos).money);
            return false;
        }
        return true;
    }

    /**
     * Applies the same rules as validateMoney but silently, for the button state after each
     * keystroke. It also returns false when pos is not a valid index, as happens before the limits
     * load.
     */
    private boolean isMoneyValid()
    {
        if (TextUtils.isEmpty(getInputText(tvMoney))) {
            return false;
        } else if (Integer.valueOf(getInputText(tvMoney)) < 1000) {
            return false;
        } else if (Integer.valueOf(getInputText(tvMoney)) % 100 != 0) {
            return false;
        }else if (pos >= limitList.size() || Integer.valueOf(getInputText(tvMoney)) > Double.valueOf(limitList.get(pos).money).intValue()) {
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1002 is the request code used for the verification screen, so its success result closes
        // this screen too.
        if (requestCode == 1002 && resultCode == RESULT_OK) finish();
    }

    /**
     * All listed ids share this handler, which switches on the id of the clicked view. The check
     * icon and its tip text toggle the same state.
     */
    @OnClick({com.company.project.R.id.ab_right,R.id.rr_plan, R.id.tvCheckTips, R.id.ivCheck, R.id.btnSubmit, R.id.iv_rate})
    public void onClick(View v) {
        switch (v.getId()) {
            case com.company.project.R.id.ab_right: {
                Intent intent = new Intent(mActivity,MyYZProfitListActivity.class);
                // Opens the record list for a result under code 1001, which onActivityResult does
                // not act on.
                mActivity.startActivityForResult(intent,1001);
                break;
            }
            case R.id.rr_plan:
                // Plans are requested only for an amount that passes every rule; otherwise the
                // toast explains which rule failed.
                if (validateMoney()) {
                    getPayPlan();
                }
                break;
            case R.id.tvCheckTips:
            case R.id.ivCheck:
                if (isSelected) {
                    isSelected = false;
                    ivCheck.setImageResource(R.mipmap.prepay_unselected);
                } else {
                    isSelected = true;
                    ivCheck.setImageResource(R.mipmap.prepay_selected);
                }
                break;
            case R.id.btnSubmit:
                if (validateMoney()) {
                    // Passes the amount as entered, the cnt of the selected option and the full
                    // card number kept from getData.
                    Intent intent = new Intent(mActivity, MyYZProfitVerifyInfoActivity.class);
                    intent.putExtra("money", getInputText(tvMoney));
                    intent.putExtra("cnt", limitList.get(pos).cnt);
                    intent.putExtra("bankCard", bankCard);
                    mActivity.startActivityForResult(intent, 1002);
                }
                break;
            case R.id.iv_rate://收益说明
                tipsDialog();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_yz_profit_detail);//关联布局
        setTitleText("预支收益");//标题
        // Binding runs after setContentView so the annotated views exist, and before any code
        // below touches them.
        ButterKnife.bind(this);//绑定注解
        ab_right.setVisibility(View.VISIBLE);
        ab_right.setText("预支纪录");
        // The adapter must exist before getData, whose response hands the limits to countAdapter.
        initRecyclerView();
        tvMoney.addTextChangedListener(moneyWatcher);
        getData();
    }

}
