/*
 * Screen for picking a bank branch. loadData fetches branches for the province, city and bank
 * passed in the intent, and keeps the result in bankList. The search box filters that cached list
 * locally by name, so a search never makes a new request. A layout listener on the window watches
 * for the soft keyboard and shows the cancel button. Cancelling clears the search and restores the
 * full list. A tap on a branch returns its name and id.
 */
package com.company.project.main.view;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.main.adapter.ChooseBankAdapter;
import com.company.project.main.model.BankInfo;
import com.company.project.tabfour.model.body.BodyNetBankList;

import framework.foundation.base.utils.helper.KeyboardUtils;
import common.list.adapter.base.BaseListAdapter2;

import java.util.ArrayList;
import java.util.List;

/**
 * 开户支行
 */
public class ChooseBankNetActivity extends MyBaseRecycleViewActivity {


    @BindView(R.id.etSearch)
    public EditText etSearch;

    @BindView(R.id.llSearch)
    public View llSearch;

    @BindView(R.id.tvCancel)
    public TextView tvCancel;

    /**
     * Height of the default display, read once in setupListeners. The keyboard check compares the
     * visible frame against it.
     */
    private  int screenHeight = 0;
    /**
     * One third of screenHeight. The keyboard counts as shown when the visible frame shrinks by
     * more than this.
     */
    private  int keyboardThreshold = 0;
    /**
     * Created during activity construction, so its delayed runnables run on the main thread.
     */
    private Handler handler = new Handler();

    /**
     * Full result of the last successful load. filterBanks always filters from this list, never
     * from the filtered one on screen.
     */
    public List<BankInfo> bankList;


    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_bank_net;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Pull-to-refresh is disabled, so data loads only through the base class's calls to
        // loadData.
        mRefreshLayout.setEnableRefresh(false);
        setupListeners();
    }

    @Override
    public void onItemClick(Object sourceData, int position) {
        BankInfo item = (BankInfo) sourceData;
        Intent data = new Intent();
        data.putExtra("bankName", item.bankName);
        data.putExtra("bankId", item.bankId);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public BaseListAdapter2 createAdapter() {
        return new ChooseBankAdapter();
    }


    @Override
    public void loadData(boolean isRefresh) {
        Intent intent =getIntent();
        // Missing ids default to -1. The three values go into BodyNetBankList as given.
        int provinceId = intent.getIntExtra("provinceId", -1);
        int cityId = intent.getIntExtra("cityId", -1);
        String bankName = intent.getStringExtra("bankName");
        BodyNetBankList params = new BodyNetBankList(provinceId, cityId, bankName);
        RequestClient.getInstance().listBankList(params).subscribe(new ProgressSubscriber<List<BankInfo>>(context) {
            @Override
            public void onNext(List<BankInfo> resultBean) {

                // Caching the unfiltered list lets later searches run without another request.
                bankList = resultBean;
                setListData(resultBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On error bankList keeps its previous value, and the list shows no data.
                setListData(null);

            }
        });
    }

    private void setupListeners() {

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event ) {
                // IME_ACTION_UNSPECIFIED is also accepted, so a keyboard whose enter key reports
                // no specific action still triggers the search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    String mAuthCode = etSearch.getText().toString().trim();
                    // Blank input shows a prompt and returns false, so the editor action is not
                    // consumed and nothing is filtered.
                    if (mAuthCode == null || mAuthCode.isEmpty()) {
                        showToast("请输入支行名称");
                        return false;
                    }
                    filterBanks();
                    KeyboardUtils.hideKeyboard(context);
                    return true;
                }
                return false;
            }


        });

        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Focus is taken first. The keyboard is shown 200 ms later through the handler,
                // after the focus change has been processed.
                etSearch.setFocusable(true);
                etSearch.requestFocus();
                etSearch.setFocusableInTouchMode(true);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        KeyboardUtils.showKeyboard(etSearch, context);
                    }
                }, 200);

            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Making the field unfocusable drops focus before the keyboard is hidden. The
                // delayed step then clears the text, makes the field focusable again, hides the
                // cancel button and refilters with empty text, which restores the full bankList.
                etSearch.setFocusable(false);

                KeyboardUtils.hideKeyboard(context);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        etSearch.setText("");
                        etSearch.setFocusable(true);
                        tvCancel.setVisibility(View.GONE);
                        filterBanks();
                    }
                }, 200);
            }
        });

        // Measured once here. Later layout changes are compared against this value.
        screenHeight = context.getWindowManager().getDefaultDisplay().getHeight();
        keyboardThreshold = screenHeight/3;

        // show the cancel button once the soft keyboard takes up more than a third of the screen
        context.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                context.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                // Example: with screenHeight 1920 the threshold is 640. A visible frame from 0 to
                // 1000 gives heightDiff 920, which is more than 640, so the cancel button is
                // shown.
                int heightDiff = screenHeight - (r.bottom - r.top);
                boolean isVisible = heightDiff > keyboardThreshold;
                // This listener only ever shows the button. It is hidden again only by the cancel
                // click handler.
                if(isVisible) {
                    tvCancel.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 根据搜索结果刷新列表
     */
    private void filterBanks() {
        // Before the first successful load there is nothing to filter, so the list stays as it is.
        if (bankList == null) {
            return;
        }
        if (etSearch.getText() == null || isEmpty(etSearch.getText().toString())) {
            setListData(bankList);
            return;
        }
        // Spaces at either end are trimmed, so input made only of spaces passes the first check
        // but takes the length-0 branch and shows the full list.
        String keyword = etSearch.getText().toString().trim();
        if (keyword.length() == 0) {
            setListData(bankList);
        } else {
            List<BankInfo> list = new ArrayList<>();
            for (BankInfo bank : bankList) {
                // This is a case-sensitive substring match. For example, the keyword "North" keeps
                // "North Road Branch" but not "north gate".
                if (bank.bankName.contains(keyword)) {
                    list.add(bank);
                }
            }
            setListData(list);
        }
    }

    @Override
    public String getPageTitle() {
        return "开户支行";
    }


}
