/*
 * Shows one merchant record passed in the "extraInfo" extra and offers actions on it: dialing its
 * phone, opening its trade list, showing transaction totals in a dialog, copying its details,
 * deleting it and editing it. initViews reads the extra into company and deviceNum, and the click
 * handlers work from those fields. Delete and edit open other screens for a result. On RESULT_OK
 * this screen sets RESULT_OK itself, sends a refresh broadcast and finishes, which makes the list
 * screen that started it with code 99 refresh.
 */
package com.company.project.tabfirst.company;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.common.view.dialog.TransactionMoneyDialog;
import com.company.project.tabfirst.company.adapter.CompanyPos1DetailAdapter;
import com.company.project.tabfirst.model.Company;
import com.company.project.tabfirst.model.TransactionMoneyBean;
import com.company.project.tabfirst.model.body.BodyTerminal;

import app.company.api.ListLoader;
import app.core.base.AppConstants;
import lib.app.core.ui.popup.ListItemClickHelper;
import shared.util.common.broadcast.BroadcastHelper;
import lib.gesture.lock.prefs.GesturePreferences;
import lib.kit.core.util.StringUtils;
import lib.base.ui.util.ToastUtils;

import java.io.Serializable;
import java.util.List;

public class CompanyPos1DetailActivity extends MyBaseActivity implements CompanyPos1DetailAdapter.PosItemListener{
    @BindView(R.id.ab_back)
    public ImageView abBack;
    @BindView(R.id.ab_title)
    public TextView abTitle;

    @BindView(com.company.project.R.id.tvName)
    public TextView tvName;
    @BindView(com.company.project.R.id.tvPhone)
    public TextView tvPhone;
    @BindView(R.id.tvPosType)
    public TextView tvPosType;
    @BindView(R.id.tvDeviceNum)
    public TextView tvDeviceNum;
    @BindView(R.id.tvCreateTime)
    public TextView tvCreateTime;

    @BindView(com.company.project.R.id.listView)
    public ListView listView;

    public String defaultText = "";

    private CompanyPos1DetailAdapter adapter;
    private ListLoader loader;

    private int maxItems = 10;
    /**
     * This is set from company.deviceNum in initViews and sent by loadTransactionMoney. The detail
     * click case declares its own local with the same name and does not use this field.
     */
    private String deviceNum;
    /**
     * The record read from the intent extra, assigned only when the extra is present. onClick, the
     * copy method, delete and modify all read it directly.
     */
    private Company company;
    @BindView(R.id.call_phone)
    public RelativeLayout call_phone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_pos1_detail);
        setTitleText("商户详情");
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * This puts the record under the same "extraInfo" key that initViews reads. It starts the
     * screen with startActivity, so the caller receives no result.
     */
    public static void launch(Context context, Company company) {
        final Intent intent = new Intent(context, CompanyPos1DetailActivity.class);
        intent.putExtra("extraInfo", company);
        context.startActivity(intent);
    }

    private void loadTransactionMoney() {
        BodyTerminal bodyTerminal = new BodyTerminal(deviceNum);
        RequestClient.getInstance().getAllTransactionMoney(bodyTerminal)
                .subscribe(new ProgressSubscriber<List<TransactionMoneyBean>>(mContext, true) {
                    @Override
                    public void onNext(List<TransactionMoneyBean> bean) {
                        // The dialog appears only for a non-empty list. A null or empty response
                        // shows nothing.
                        if (bean != null && bean.size()>0) {
                            TransactionMoneyDialog transactionMoneyDialog = new TransactionMoneyDialog(CompanyPos1DetailActivity.this.mContext);
                            transactionMoneyDialog.setData(bean)
                                    .show();

                        }
                    }
                });
    }

    @OnClick({R.id.ab_back, R.id.detail,  R.id.tv_allTransactionMoney, R.id.copy, R.id.delete, R.id.modify,   R.id.call_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ab_back:
                finish();
                break;
            case R.id.call_phone:
                // ACTION_DIAL only fills the dialer with the number, so no call is placed without
                // the user. An empty phone field shows a message instead.
                if (!TextUtils.isEmpty(tvPhone.getText())) {
                    // 电话号码
                    final Intent intent = new Intent(Intent.ACTION_DIAL);
                    final Uri data = Uri.parse("tel:" + tvPhone.getText());
                    intent.setData(data);
                    startActivity(intent);
                } else {
                    showMessage("电话不能为空");
                }
                break;
            case R.id.detail:
                //跳转至入账明细
                String deviceNum;
                // A "大POS" record is identified by businessId, and any other posType by deviceNum.
                if (company.posType.equals("大POS")) {
                    deviceNum = company.businessId;
                } else {
                    deviceNum = company.deviceNum;
                }
                // For a value containing '-', only the second segment is used. For example,
                // "A-123-X" gives "123" and "A-" gives "".
                if (deviceNum != null && deviceNum.contains("-")) {
                    String[] array = deviceNum.split("-", -1);
                    deviceNum = array[1];
                }
                // The trade screen receives the possibly trimmed identifier together with the
                // record's posType.
                CompanyPosTradeActivity.start(mContext, deviceNum, company.posType);
                break;
            case R.id.tv_allTransactionMoney:
                loadTransactionMoney();
                break;
            case R.id.copy:
                copyDetailsToClipboard();
                break;
            case R.id.delete:
                deleteCompany();
                break;
            case R.id.modify:
                modifyCompany();
                break;
            default:
                break;
        }
    }

    /**
     * The key has the same format as CompanyPos1Activity's, so both screens read the same stored
     * flag.
     */
    public static String getCacheKey(CompanyPos1DetailActivity contextParam) {
        return ((CompanyPos1DetailActivity) contextParam).buildCacheKey();
    }

    private String buildCacheKey() {
        return ("BigCompany" + "_" + StringUtils.format(AppConstants.API_VERSION_NUMBER.replace(".", "")));
    }

    private void initViews() {
        // The extra is read as a Serializable and cast to Company only inside the null check
        // below.
        Serializable extra = getIntent().getSerializableExtra("extraInfo");
        adapter = new CompanyPos1DetailAdapter(mContext,this);

        listView.setAdapter(adapter);

        if (extra != null) {
            company=(Company) extra;
            tvName.setText(company.customerName);
            tvPhone.setText(company.customerPhone);
            tvPosType.setText(company.posTypeName);
            tvDeviceNum.setText(company.deviceNum);
            tvCreateTime.setText(company.createTime);
            deviceNum = company.deviceNum;
        }

        // The row list shows the record's returnResult entries.
        adapter.addData(((Company) extra).returnResult);
    }

    //复制详情到剪切板
    public  void copyDetailsToClipboard( ) {
        // The text has the same layout as CompanyPos1Activity.onCopy: name, phone and
        // serial-number lines, then one " \ntitle: content" line for each returnResult entry.
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);

        String cpStr = "";
        if (company.returnResult.size() > 0) {
            for (int i = 0; i < company.returnResult.size(); i++) {
                cpStr = cpStr + " \n"
                        + company.returnResult.get(i).title + ": " + company.returnResult.get(i).content;
            }
            String copyStr = "姓名：" + company.customerName + " \n"
                    + "联系方式：" + company.customerPhone + " \n"
                    + "序列号：" + company.deviceNum + cpStr;
            ClipData mClipData = ClipData.newPlainText("Label", copyStr);
            cm.setPrimaryClip(mClipData);
        } else {
            String copyStr = "姓名：" + company.customerName + " \n"
                    + "联系方式：" + company.customerPhone + " \n"
                    + "序列号：" + company.deviceNum;
            ClipData mClipData = ClipData.newPlainText("Label", copyStr);
            cm.setPrimaryClip(mClipData);
        }
        ToastUtils.show("复制成功");
    }

    private void setupListClickHandler() {
        new ListItemClickHelper(mContext).attach(listView, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GesturePreferences.getBoolean(CompanyPos1DetailActivity.getCacheKey(CompanyPos1DetailActivity.this), false);
            }
        });
    }
// 删除
    public  void deleteCompany() {
            // Request code 100 is handled in onActivityResult, where it closes this screen.
            Intent intent = new Intent(mContext, DeletePosCompanyActivity.class);
            intent.putExtra("company", company);
            startActivityForResult(intent, 100);
        }

    public void onItemSelected(int position) {
        if (adapter != null&&position < adapter.getCount()) {
        }

    }

    /**
     * The adapter's item callbacks are accepted here but do nothing on this screen.
     */
    @Override
    public void onItemAction(int position) {
    }

    @Override
    public void onItemSecondaryAction(int position) {
    }



    //修改商户
    public void modifyCompany() {
            // This uses the same "大POS" guard as the list's onEdit. Editing is opened with request
            // code 99.
            if (!TextUtils.isEmpty(company.posType) && company.posType.equals("大POS")) {
                showMessage("商户已开通，不能修改");
            } else {
                Intent intent = new Intent( CompanyPos1DetailActivity.this, AddCompanyActivity.class);
                intent.putExtra("company", company);
                startActivityForResult(intent, 99);
            }

        }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes are handled the same way. Setting RESULT_OK makes the list screen,
        // which opened this one with code 99, auto-refresh. The "action_refresh_merchant_m_pos"
        // broadcast also goes out, and the screen closes because the record it shows was edited or
        // deleted.
        if (RESULT_OK == resultCode) {
            if (requestCode == 99) {
                setResult(RESULT_OK);
                BroadcastHelper.send(mContext, "action_refresh_merchant_m_pos");
                finish();
            } else if (requestCode == 100) {
                setResult(RESULT_OK);
                BroadcastHelper.send(mContext, "action_refresh_merchant_m_pos");
                finish();
            }
        }
    }

}
